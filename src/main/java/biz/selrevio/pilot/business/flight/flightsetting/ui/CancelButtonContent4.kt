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
 * 按钮内容文字（stringResource(R.string.flight_cancel_correct)）。
 */
internal val CancelButtonContent4: @Composable RowScope.() -> Unit = {
        // The 8dp end padding separates the text from whatever follows it in the button row.
        Text(
            text = stringResource(R.string.flight_cancel_correct),
            modifier = Modifier.padding(end = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
}
