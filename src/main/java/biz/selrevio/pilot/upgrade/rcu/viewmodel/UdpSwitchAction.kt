package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import kotlinx.coroutines.launch

/**
 * Switches the external SDK connection type; on the 94 and 10-inch A2
 * models a UDP connection also turns on the UDP serial port.
 */
internal class UdpSwitchAction(val viewModel: SystemSettingViewModel, val type: ExternalSdkConnectType) : () -> Unit {
    override fun invoke() {
        // The UDP serial port is switched on before the connect type is sent.
        if ((isStandard94OrPro94Model() || isStandard10InchA2Model()) && type == ExternalSdkConnectType.UDP_CONNECT) {
            viewModel.udpServiceHelper.switchUdpSerialPort(true)
        }
        viewModel.rcuServiceController?.service?.setSdkConnectType(type)
        // Runs in viewModelScope, so invoke returns at once and the collection ends with the view
        // model.
        viewModel.viewModelScope.launch {
            viewModel.collectConnectType(true)
        }
    }
}
