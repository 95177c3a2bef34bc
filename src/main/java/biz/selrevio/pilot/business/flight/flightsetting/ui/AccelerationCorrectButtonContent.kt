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
 * Button content composable for acceleration correction button
 */
val AccelerationCorrectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.flight_acceleration_correct),
        modifier = Modifier.padding(end = 8.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}
