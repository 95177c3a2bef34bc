package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// Content of left tail aileron button
val LeftTailAileronButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.flight_left_tail_aileron)
    )
}
