/*
 * Stops Bluetooth device discovery. The adapter call is skipped when there is no adapter.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

internal class StopBluetoothDiscoveryAction(private val viewModel: FlightControlSettingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.connectedState.k(false)
        viewModel.bluetoothAdapter?.cancelDiscovery()
        // unregisterReceiver throws IllegalArgumentException if activityHandler is not registered
        // on this context, so call this only while it is registered.
        viewModel.context.unregisterReceiver(viewModel.activityHandler)
    }
}
