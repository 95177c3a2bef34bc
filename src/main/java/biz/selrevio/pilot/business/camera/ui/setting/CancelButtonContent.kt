package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 取消按钮内容
 */
internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), style = MaterialTheme.typography.labelSmall)
}
