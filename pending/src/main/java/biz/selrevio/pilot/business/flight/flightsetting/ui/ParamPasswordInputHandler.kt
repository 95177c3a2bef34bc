/*
 * Handles a submitted parameter password. It always closes the create-password dialog. It saves
 * only when the input differs from editPassword, clearing editPasswordVerified and launching
 * SavePasswordJob. For example, with editPassword "1234" and input "1234", only the dialog closes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SavePasswordJob
import kotlinx.coroutines.launch

class ParamPasswordInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val showCreateParamPasswordDialog: MutableState<Boolean>,
    private val editPassword: State<String>,
    private val editPasswordVerified: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(inputPassword: String) {
        showCreateParamPasswordDialog.value = false
        if (editPassword.value != inputPassword) {
            editPasswordVerified.value = false
            viewModel.viewModelScope.launch(block = SavePasswordJob(viewModel, inputPassword, null))
        }
    }
}
