/*
 * Row-scoped composable content that shows the localized flight_all_servos string as plain Text,
 * for slots that take RowScope content.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val AllServosButtonLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.flight_all_servos))
}
