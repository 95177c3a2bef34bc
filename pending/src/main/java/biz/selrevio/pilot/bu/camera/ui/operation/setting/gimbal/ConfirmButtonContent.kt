package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

// 按钮上的文字
val ConfirmButtonContent = @Composable { thisButton: RowScope ->
    Text(
        text = f_2.v0(R.string.confirm, currentComposer),
        textAlign = TextAlign.Center,
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        style = z_2.L(currentComposer).i
    )
}
