package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * 全部重置按钮内容
 */
val ResetAllButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.camera_device_reset_all), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
}
