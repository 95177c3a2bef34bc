/*
 * Returns a remembered composable drawing the thermal AI icon, tinted primary while the thermalAI
 * flag is true.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

@Composable
private fun ThermalAiIcon(thermalAI: MutableState<Boolean>) = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.ic_thermal_ai),
            null,
            tint = if (thermalAI.value) {
                MaterialTheme.colorScheme.primary
            } else {
                // When off, the tint is the content colour from the call site, so the icon blends
                // with nearby unhighlighted icons.
                LocalContentColor.current
            }
        )
    }
}
