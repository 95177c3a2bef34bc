package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val ConfirmButtonContent2: @Composable RowScope.() -> Unit = {
        // Apart from the confirm string, every argument takes its default.
        Text(
            stringResource(R.string.confirm)
        )
}
