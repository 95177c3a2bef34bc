/*
 * Draws the ic_link_zoom icon in the theme's primary colour while linkZoomState is true, and
 * otherwise in the inherited LocalContentColor.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

@Composable
fun LinkZoomIcon4(linkZoomState: State<Boolean>) {
    // Follows the same highlight-on-true pattern as FlyFollowIcon5.
    Icon(
        painterResource(R.drawable.ic_link_zoom), null,
        tint = if (linkZoomState.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
    )
}
