/*
 * Returns a composable lambda showing the dropdown trailing icon. It reads expanded.value each
 * time it composes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun ExpandArrow(
    expanded: MutableState<Boolean>,
): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded.value)
}
