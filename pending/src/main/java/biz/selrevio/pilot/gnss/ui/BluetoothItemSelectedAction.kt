/*
 * Handles a tap on a Bluetooth list entry by storing the device on the view model and raising the
 * confirmation-dialog flag.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import kotlin.jvm.internal.Lambda

class BluetoothItemSelectedAction(
    private val gnssViewModel: RTKControlViewModel,
    private val showBluetoothConnectConfirmDialog: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<BluetoothDeviceInfo, Unit> {

    override fun invoke(item: BluetoothDeviceInfo) {
        // The device is stored before the flag flips, so it is already set by the time the dialog
        // state changes.
        gnssViewModel.selectedDevice = item
        showBluetoothConnectConfirmDialog.value = true
    }
}
