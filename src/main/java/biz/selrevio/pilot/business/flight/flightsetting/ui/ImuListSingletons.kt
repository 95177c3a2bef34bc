package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the fixed leading item of the IMU list
 * (ImuListLazyContent), its title above the per-IMU rows.
 */
object ImuListSingletons {
    val firstItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.flight_control_imu), style = MaterialTheme.typography.labelSmall)
    }
}
