package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the button under the ESC telemetry list of the
 * flight-control settings screen republishes the telemetry slots (FlightControlSettingViewModel.reloadSettings,
 * which nothing else calls).
 */
class ListButtonClickAction(
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadSettings()
    }
}

/** Written for the rebuild: the label of that button. */
object ListButtonContents {
    val label: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_refresh_param))
    }
}

/**
 * Written for the rebuild: the ESC firmware upgrade progress dialog's confirm. It closes the dialog and resets the
 * shown progress, so the next upgrade starts from zero.
 */
class ProgressDialogConfirmAction(
    private val visible: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        viewModel._upgradeProgress.value = 0.0f
    }
}

/** Written for the rebuild: the same dialog's cancel and dismiss; they close it the same way. */
class ProgressDialogDismissAction(
    private val visible: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        viewModel._upgradeProgress.value = 0.0f
    }
}
