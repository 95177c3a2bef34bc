/*
 * Composable showing the current brightness value as text above a control that is built from the
 * same state, an IlluminatorViewModel-backed BrightnessChangeHandler and a step count of 120.
 * Reading brightness.floatValue during composition subscribes this function to the state, so both
 * the label and the control recompose when the value changes.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel

/** Renders the brightness settings panel. */
@Composable
private fun BrightnessSliderContent(
    brightness: androidx.compose.runtime.MutableFloatState,
    illuminatorViewModel: IlluminatorViewModel,
) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalArrangement = androidx.compose.foundation.layout.m_2.c,
        horizontalAlignment = androidx.compose.ui.b_2.n,
    ) {
        // Prints the raw float, so 0.5 shows as "0.5" with no rounding or unit.
        Text(
            brightness.floatValue.toString(),
            style = androidx.compose.material3.z_2.L().o,
        )
        // Leaves a fixed 4 dp gap between the label and the control.
        Spacer(Modifier.height(4.dp))
        org.slf4j.helpers.g_2.b0(
            brightness.floatValue,
            BrightnessChangeHandler(illuminatorViewModel, brightness),
            steps = 120,
        )
    }
}
