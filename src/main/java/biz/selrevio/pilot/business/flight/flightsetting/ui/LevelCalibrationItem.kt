/*
 * Builds the lazy-list item for level calibration: a column with a small title and, below it, a
 * button centred in a box that fills the remaining space. The button's click handler is a
 * LevelCalibrationStarter built from the view model and the two dialog states for completion and
 * failure. Showing either dialog is therefore left to that starter and to whoever owns those
 * states. The button's label comes from ModelDelegate.buttonContent.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R

fun LevelCalibrationItem(
    viewModel: FlightControlSettingViewModel,
    showLevelCalibrationCompleteDialog: MutableState<Boolean>,
    showLevelCalibrationFailDialog: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
            val modifier = Modifier
            val topPadding = 10f
            // Column: title text followed by a centred box with the calibration button.
            Column(modifier.padding(top = topPadding.dp)) {
            Text(stringResource(R.string.flight_level_calibration), style = MaterialTheme.typography.labelSmall)
            // Box filling the remaining space, content centred.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // This reuses the 10 dp top padding from the column, so the button gets its own 10 dp
            // gap inside the centred box, on top of the gap above the title.
            val buttonModifier = modifier.padding(top = topPadding.dp)
            Button(
                LevelCalibrationStarter(viewModel, showLevelCalibrationCompleteDialog, showLevelCalibrationFailDialog),
                buttonModifier,
                content = ModelDelegate.buttonContent,
            )
            }
            }
}
