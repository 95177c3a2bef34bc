/*
 * Builds a composable that draws the ic_save_video_frame icon with no content description. It
 * reads videoFrameState on each composition, so the tint follows the state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Icon for saving video frames; tinted with the primary colour while videoFrameState is true
fun VideoFrameIconContent(
    videoFrameState: State<Boolean>,
): @Composable () -> Unit = {
    val painterResource = painterResource(R.drawable.ic_save_video_frame)
    val tint = if (videoFrameState.value) {
        MaterialTheme.colorScheme.primary
    } else {
        // When the state is false, the icon takes the surrounding LocalContentColor instead of a
        // fixed colour.
        LocalContentColor.current
    }
    Icon(painterResource, null, tint = tint)
}
