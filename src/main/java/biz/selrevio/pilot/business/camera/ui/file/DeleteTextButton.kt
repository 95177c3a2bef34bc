package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 删除按钮文本组合函数
 */
val DeleteTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_file_delete),
        style = MaterialTheme.typography.titleSmall
    )
}
