/*
 * Shows the push stream edit title, read from string resources so that it follows the device's
 * language.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun PushStreamEditTitleText() {
    Text(stringResource(R.string.camera_push_stream_edit_title))
}
