/*
 * Shows the localized push stream url hint text, taken from the app's string resources.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun PushStreamUrlHintText() {
    Text(stringResource(R.string.camera_push_stream_url_hint))
}
