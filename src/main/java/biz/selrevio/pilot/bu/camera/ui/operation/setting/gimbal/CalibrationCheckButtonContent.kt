package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// 按钮上的文字
val CalibrationCheckButtonContent = @Composable { thisButton: RowScope ->
    Text(
        text = stringResource(R.string.gimbal_calibration_check),
        textAlign = null,
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        style = MaterialTheme.typography.labelSmall
    )
}
