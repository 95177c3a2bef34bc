package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 扫描按钮内容
 */
val ScanButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.camera_scan), style = MaterialTheme.typography.bodySmall)
}
