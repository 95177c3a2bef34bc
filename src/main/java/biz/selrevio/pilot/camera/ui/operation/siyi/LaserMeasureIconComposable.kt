/*
 * Builds a composable lambda that draws the laser-measure icon with no content description. The
 * icon is tinted with the theme's primary colour while the state is true, and with the surrounding
 * content colour otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

internal fun LaserMeasureIconComposable(
    laserMeasureState: State<Boolean>,
): @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_laser_measure)
    val tint = if (laserMeasureState.value) {
        MaterialTheme.colorScheme.primary
    } else {
        LocalContentColor.current
    }
    Icon(painter, null, tint = tint)
}
