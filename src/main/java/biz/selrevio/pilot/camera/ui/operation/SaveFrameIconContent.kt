/*
 * Returns a composable that draws the save-frame icon with no content description. videoFrameState
 * is read inside that composable, so a change in it recolors the icon without building a new
 * lambda.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/** Save frame icon content. */
fun SaveFrameIconContent(
    videoFrameState: State<Boolean>,
): @Composable () -> Unit = {
    val painterResource = painterResource(R.drawable.ic_save_video_frame)
    val tintColor: Color
    // Primary while the video frame is on, otherwise the ambient content color.
    if (videoFrameState.value) {
        tintColor = MaterialTheme.colorScheme.primary
    } else {
        // The ambient color is whatever the enclosing composition provides at this point.
        tintColor = LocalContentColor.current
    }
    Icon(painterResource, null, tint = tintColor)
}
