/*
 * Composable text that shows an example stream URL. It joins the localized camera_url_example
 * string with a fixed RTSP address and draws the result with 16.dp top padding, in the theme's
 * bodySmall style with the font size overridden to 10.sp.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.reebot.unigcs.R

val UrlExampleText: @Composable () -> Unit = {
    /*
     * Stateless label.
     */
    val modifier = Modifier.padding(top = 16.dp)
    val text = stringResource(
        R.string.camera_url_example
    ) + "rtsp://192.168.144.25:8554/video1"
    val labelStyle = MaterialTheme.typography.bodySmall
    Text(
        text,
        modifier,
        style = labelStyle.copy(fontSize = 10.sp),
    )
}
