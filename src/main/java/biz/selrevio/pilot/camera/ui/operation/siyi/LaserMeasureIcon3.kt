/*
 * Returns a remembered composable that draws the laser-measure icon, using the theme's primary
 * colour while laserMeasureState is true.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

@Composable
private fun LaserMeasureIcon3(laserMeasureState: State<Boolean>) = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.ic_laser_measure),
            null,
            tint = if (laserMeasureState.value) {
                MaterialTheme.colorScheme.primary
            } else {
                // When off, the tint comes from the content colour at the call site, matching what
                // Icon uses by default.
                LocalContentColor.current
            }
        )
    }
}
