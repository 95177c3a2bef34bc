/*
 * Returns the icon content for the save-video-frame control. Reading the state inside the lambda
 * makes it recompose on change, tinting the icon with the theme's primary color while true and the
 * ambient content color otherwise.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun VideoFrameIcon(
    videoFrameState: MutableState<Boolean>
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_save_video_frame),
        contentDescription = null,
        tint = if (videoFrameState.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
    )
}
