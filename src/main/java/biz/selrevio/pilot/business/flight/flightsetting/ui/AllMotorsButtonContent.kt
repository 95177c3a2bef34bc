/*
 * Defines shared row-scoped button content that shows only the all-motors label; being a top-level
 * value, it is the same lambda instance wherever it is used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val AllMotorsButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_all_motors))
}
