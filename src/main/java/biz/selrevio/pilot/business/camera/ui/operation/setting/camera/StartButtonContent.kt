package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 高低增益校准：开始按钮内容
 */
internal val StartButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_start),
        style = MaterialTheme.typography.labelSmall
    )
}
