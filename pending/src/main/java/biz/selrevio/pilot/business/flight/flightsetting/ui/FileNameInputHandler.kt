/*
 * Handles a submitted file name by launching two coroutines on the view model's scope with the IO
 * dispatcher, both built from the same input string. The first gets only the view model, the input
 * and null. The second also gets a FileNameSubmitHandler and a SaveResultToast, built from the
 * context and the two dialog flags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ParamExportCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ParamImportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileNameInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val context: Context,
    private val showInputFileNameDialog: MutableState<Boolean>,
    private val showDoingDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Each launch returns at once and neither waits for the other, so this method fixes no
        // order between the two coroutine bodies.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ParamExportCoroutine(viewModel, input, null))

        viewModel.viewModelScope.launch(Dispatchers.IO, block = ParamImportCoroutine(
            viewModel,
            input,
            FileNameSubmitHandler(context, showInputFileNameDialog, showDoingDialog),
            SaveResultToast(context, showDoingDialog),
            null
        ))
    }
}
