package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the label of the level-calibration
 * start button (LevelCalibrationItem).
 */
object ModelDelegate {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_start_calibration))
    }
}
