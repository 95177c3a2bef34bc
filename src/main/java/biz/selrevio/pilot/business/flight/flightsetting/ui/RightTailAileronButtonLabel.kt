package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Renders the label of the right tail aileron button.
 */
val RightTailAileronButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_right_tail_aileron))
}
