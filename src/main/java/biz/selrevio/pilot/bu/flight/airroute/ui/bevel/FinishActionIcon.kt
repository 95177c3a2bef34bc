/*
 * Draws the standard Material 3 dropdown trailing icon. It reads the shared expanded flag while
 * composing, so the icon recomposes to match whenever the menu opens or closes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class FinishActionIcon(
    private val finishActionExpanded: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = finishActionExpanded.value)
    }
}
