package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * 加速度校准取消按钮的UI内容
 *
 * 显示取消按钮文本
 */
val AccelerationCancelButton: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.flight_acceleration_correct_cancel),
        Modifier.padding(end = 8.dp),
        style = MaterialTheme.typography.labelSmall
    )
}
