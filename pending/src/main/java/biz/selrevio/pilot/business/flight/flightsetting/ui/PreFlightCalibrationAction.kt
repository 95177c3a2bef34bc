/*
 * A click action that closes the pre-flight calibration dialog and then launches
 * ImuCalibrationCommandRunner on the view model's scope, handing it a CommandResultToast built
 * from the context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ImuCalibrationCommandRunner
import kotlinx.coroutines.launch

class PreFlightCalibrationAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showPreFlightCalibrationDialog: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the launch, so the dialog closes without waiting for the
        // command to finish.
        showPreFlightCalibrationDialog.value = false
        val toast = CommandResultToast(context)
        // No dispatcher is given, so the coroutine runs on the scope's own context and not on IO.
        viewModel.viewModelScope.launch(block = ImuCalibrationCommandRunner(viewModel, toast, null))
    }
}
