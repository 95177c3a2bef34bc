/*
 * Builds a composable that draws the ic_link_zoom icon without a content description. It is tinted
 * with the theme's primary color while the state is true and with the current LocalContentColor
 * otherwise, and the state is read inside the composable.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun LinkZoomIcon5(
    linkZoomState: State<Boolean>,
): @Composable () -> Unit = {
    val iconRes = painterResource(R.drawable.ic_link_zoom)
    val color = if (linkZoomState.value) {
        MaterialTheme.colorScheme.primary
    } else {
        LocalContentColor.current
    }
    Icon(iconRes, null, tint = color)
}
