/*
 * Draws the Material 3 exposed-dropdown trailing icon and reads the shared expanded state on each
 * recomposition, so the icon follows whether the menu is open.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExpandedStateIcon(expanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
