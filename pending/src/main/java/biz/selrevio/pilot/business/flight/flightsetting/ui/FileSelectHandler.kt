/*
 * Reacts to a file chosen in the flight-setting picker. It closes the picker and shows a toast for
 * a directory. For any other file it sets showDoingDialog, resets viewModel.rangeState and starts
 * two IO coroutines on the file. The OnCheckMissParams callback built here carries the doing,
 * compare and missing-parameter dialog states into LoadSettingsFromFile.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.LoadSettingsFromFile
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ParamImportEventJob
import com.reebot.unigcs.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileSelectHandler(
    private val showFileSelectDialog: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: FlightControlSettingViewModel,
    private val showDoingDialog: MutableState<Boolean>,
    private val missParamList: State<List<RcChannelData>>,
    private val showCompareParamDialog: MutableState<Boolean>,
    private val showMissParamTipDialog: MutableState<Boolean>
) : (File) -> Unit {
    override fun invoke(file: File) {
        // Cleared before the branch, so the picker also closes when a directory is picked.
        showFileSelectDialog.value = false
        if (file.isDirectory) {
            Toast.makeText(context, R.string.flight_sure_select_file, Toast.LENGTH_SHORT).show()
        } else {
            // Raised only for regular files; a directory leaves it untouched.
            showDoingDialog.value = true
            val onCheckMissParams =
                OnCheckMissParams(
                    showDoingDialog,
                    missParamList,
                    showCompareParamDialog,
                    showMissParamTipDialog
                )
            // Reset the state value to 0 before starting the import
            do {
                val stateFlow = viewModel.rangeState
                val first = stateFlow.value
            } while (!androidx.fragment.app.u_2.C(first as Number, 0.0f, stateFlow, first))
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ParamImportEventJob(viewModel, file, null))
            // Launched separately from ParamImportEventJob, so the two may run concurrently and
            // finish in either order.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LoadSettingsFromFile(file, viewModel, onCheckMissParams, null)
            )
        }
    }
}
