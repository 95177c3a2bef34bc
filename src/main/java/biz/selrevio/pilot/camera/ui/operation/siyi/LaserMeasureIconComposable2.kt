/*
 * Returns a composable laser-measure icon whose tint follows the given Boolean state: the theme's
 * primary color while the state is true, and the surrounding content color otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

internal val LaserMeasureIconComposable2 = { laserMeasureState: State<Boolean> ->
    @Composable {
        val painter: Painter = painterResource(R.drawable.ic_laser_measure)
        // laserMeasureState.value is read inside the composable, so a change to the state
        // recomposes the icon and updates its tint.
        val tint: Color = if (laserMeasureState.value) {
            MaterialTheme.colorScheme.primary
        } else {
            LocalContentColor.current
        }
        Icon(
            painter = painter, contentDescription = null, tint = tint
        )
    }
}
