package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// 文件: ConfirmTextButtonContent.kt
val ConfirmTextButtonContent: @Composable RowScope.() -> Unit = {
            val text = stringResource(R.string.confirm)
            Text(text)
}
