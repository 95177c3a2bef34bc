/*
 * Builds a composable lambda that shows the Material3 dropdown trailing icon, with
 * captureExpanded.value as its expanded flag.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The state is read inside the lambda, so a changed flag recomposes the icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun CaptureMenuArrow(
    captureExpanded: MutableState<Boolean>,
): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(captureExpanded.value)
}
