package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 热像高低增校准：保存按钮
 */
internal val SaveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_thermal_temp_parameter_save),
        style = MaterialTheme.typography.labelSmall
    )
}
