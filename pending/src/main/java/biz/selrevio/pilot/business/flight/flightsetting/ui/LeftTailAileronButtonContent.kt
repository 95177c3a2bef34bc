package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.work.impl.model.v0
import com.reebot.unigcs.R

// Content of left tail aileron button
val LeftTailAileronButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = v0(R.string.flight_left_tail_aileron)
    )
}
