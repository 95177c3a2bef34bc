package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// 文件: CancelTextButtonContent.kt
val CancelTextButtonContent: @Composable RowScope.() -> Unit = {
        // Same call as ConfirmTextButtonContent, except the label is the cancel string.
            val text = stringResource(R.string.cancel)
            Text(text)
}
