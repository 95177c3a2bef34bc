/*
 * The label for a device reset button, shown in labelLarge style and centred vertically within its
 * row.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun RowScope.ResetResultButtonLabel(reset : Boolean) {
    // When reset is true the camera_device_reset_ok string is shown, otherwise
    // camera_device_reset; wrapContentHeight lets the text take its own height so the vertical
    // centring applies.
    Text(
        stringResource(if (reset) R.string.camera_device_reset_ok  else R.string.camera_device_reset),
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        style = MaterialTheme.typography.labelLarge
    )
}
