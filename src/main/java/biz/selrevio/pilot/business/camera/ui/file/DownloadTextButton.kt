package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 下载按钮文本组合函数
 */
val DownloadTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_file_download),
        style = MaterialTheme.typography.titleSmall
    )
}
