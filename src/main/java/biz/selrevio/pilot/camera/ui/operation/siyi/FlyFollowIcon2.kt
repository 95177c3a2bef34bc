/*
 * Returns a composable lambda that draws the fly-follow icon with a tint chosen by state. The
 * State is read inside the lambda, so Compose redraws the icon when the value changes.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun FlyFollowIcon2(
    flyFollowState: State<Boolean>,
): @Composable () -> Unit = {
    val imagePainter = painterResource(
        R.drawable.ic_fly_follow,
    )

    val color =
        if (flyFollowState.value) {
            // When on, the icon uses the theme's primary color. When off, it uses
            // LocalContentColor, the same color Icon applies by default.
            MaterialTheme.colorScheme.primary
        } else {
            LocalContentColor.current
        }
    Icon(
        imagePainter,
        null,
        tint = color,
    )
}
