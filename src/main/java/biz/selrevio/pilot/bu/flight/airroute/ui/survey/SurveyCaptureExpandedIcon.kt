/*
 * Returns composable content that draws the Material3 dropdown trailing icon in its expanded or
 * collapsed form. captureExpanded is read each time the content runs, so the icon follows the menu
 * as it opens and closes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun SurveyCaptureExpandedIcon(captureExpanded: MutableState<Boolean>): @Composable () -> Unit = {
    var expanded = captureExpanded.value
    ExposedDropdownMenuDefaults.TrailingIcon(expanded)
}
