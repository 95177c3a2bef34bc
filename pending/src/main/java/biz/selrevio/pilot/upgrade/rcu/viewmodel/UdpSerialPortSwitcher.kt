/*
 * After a 500 ms pause, turns on the UDP serial port switch, but only on the two checked model
 * families and only when the view model allows it.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import util.isStandard10InchA2Model
import util.isStandard94OrPro94Model

class UdpSerialPortSwitcher(private val viewModel: TransmitViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Other models return at once, skipping the delay.
        if (!isStandard10InchA2Model() && !isStandard94OrPro94Model()) {
            return
        }
        delay(500L)
        if (viewModel.canSwitchUdpSerialPort()) {
            viewModel.udpServiceHelper.switchUdpSerialPort(true)
        }
    }
}
