/*
 * Returns a composable lambda that draws the link-zoom icon and picks its tint from linkZoomState.
 * The state is read inside composition, so the color tracks each change.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun LinkZoomIcon(
    linkZoomState: State<Boolean>,
): @Composable () -> Unit = {
    val imagePainter = painterResource(
        R.drawable.ic_link_zoom,
    )

    val color =
        if (linkZoomState.value) {
            // When link-zoom is on, the icon is tinted with the theme's primary color.
            MaterialTheme.colorScheme.primary
        } else {
            // When it is off, the icon falls back to the ambient content color, the same color
            // Icon uses by default.
            LocalContentColor.current
        }
    Icon(
        imagePainter,
        null,
        tint = color,
    )
}
