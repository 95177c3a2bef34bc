/*
 * Handles a user's choice of flight-controller connection type. Choosing OFF is always allowed; it
 * saves the choice and resets the flight control. Any other type is refused with a toast while a
 * connection is active. Otherwise the type is saved, and the client types open the UDP/TCP dialog
 * through shared state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ResetFlightControlAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SaveConnectionTypeJob
import com.reebot.unigcs.R
import connection.ConnectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Log2

internal class FlyControlConnectionHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val flyControlConnectionState: State<Boolean>,
    private val context: Context,
    private val showUdpTcpDialog: MutableState<Boolean>
) : (ConnectionType) -> Unit {
    override fun invoke(connectType: ConnectionType) {
        if (connectType == ConnectionType.OFF) {
            // The save and the reset are launched as separate coroutines, so the reset on
            // Dispatchers.IO does not wait for the save to finish.
            viewModel.viewModelScope.launch(block = SaveConnectionTypeJob(viewModel, connectType, null))
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ResetFlightControlAction(viewModel, null))
            return
        }
        // Switching to another connection type requires disconnecting first
        if (flyControlConnectionState.value) {
            Toast.makeText(context, R.string.flight_disconnect_first, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.viewModelScope.launch(block = SaveConnectionTypeJob(viewModel, connectType, null))
        when(connectType) {
            ConnectionType.UDP_CLIENT,
            ConnectionType.TCP_CLIENT -> {
                // Only the client types need further input. Setting this state lets the screen
                // that reads it show the dialog.
                showUdpTcpDialog.value = true
            }

            else -> Log2.debug("unknow connect type", "FlyControlConnectionSection")
        }
    }
}
