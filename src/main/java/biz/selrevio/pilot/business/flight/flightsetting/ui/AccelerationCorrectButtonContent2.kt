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
 * 含义：AccelerationCorrectButtonContent2 类型，“加速度水平校准”按钮的文字内容。
 */
internal val AccelerationCorrectButtonContent2: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.flight_acceleration_level_correct)
        // The style is taken from field o. Changing the field changes the label's typography.
        val style = MaterialTheme.typography.labelSmall
        // Unlike the reboot label, this one also passes a modifier and a style.
        Text(
            text,
            Modifier.padding(end = 8.dp),
            style = style,
        )
}
