/*
 * A RowScope composable lambda that shows the camera_end string resource as Text in
 * MaterialTheme's labelSmall style.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val CameraEndButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.camera_end), style = MaterialTheme.typography.labelSmall
        )
}
