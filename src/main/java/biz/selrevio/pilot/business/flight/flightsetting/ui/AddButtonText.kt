package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 按钮文本组件，显示"添加"文本
 */
val AddButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.flight_add),
        style = MaterialTheme.typography.labelSmall
    )
}
