/*
 * Builds the trailing arrow for the photo-mode dropdown. It reads that dropdown's own expanded
 * state inside the returned lambda, so the arrow follows each open or close.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun ExpandedTakePhotoArrowIcon(
    expandedTakePhotoMode: MutableState<Boolean>,
): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expandedTakePhotoMode.value)
}
