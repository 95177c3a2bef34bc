package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 变焦马达 按钮
 */
internal val ZoomLensButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_zoom_lens_motor),
        style = MaterialTheme.typography.labelSmall
    )
}
