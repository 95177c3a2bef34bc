package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Next按钮内容
 */
fun NextButton(): (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.flight_btn_next),
        style = MaterialTheme.typography.labelSmall
    )
}
