package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Label of the delete button in the labelSmall text style; no modifier is passed.
 */
val DeleteTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_delete), style = MaterialTheme.typography.labelSmall)
}
