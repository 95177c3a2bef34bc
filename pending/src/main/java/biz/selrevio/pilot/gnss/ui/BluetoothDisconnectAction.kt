/*
 * Tears down the Bluetooth link as a no-argument callback: it sets the view model's dialog state
 * to false, then closes the repository's connector before stopping its service.
 */
package biz.selrevio.pilot.gnss.ui

import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import kotlin.jvm.internal.Lambda

/**
 * 蓝牙断开处理
 */
class BluetoothDisconnectAction(
    private val gnssViewModel: RTKControlViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        gnssViewModel.dialogState.update(false)
        val bluetoothRepository = gnssViewModel.bluetoothRepository
        bluetoothRepository.connector.close()
        bluetoothRepository.service.stop()
    }
}
