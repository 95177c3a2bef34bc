/*
 * Row content that shows the flight_correct string in the small label style. Its RowScope receiver
 * lets it be passed to any composable that takes RowScope content.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val PressState: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.flight_correct),
            style = MaterialTheme.typography.labelSmall,
        )
}
