package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// Text content inside the OK button
val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.flight_ok)
    )
}
