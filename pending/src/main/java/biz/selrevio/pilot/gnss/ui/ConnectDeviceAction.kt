/*
 * Connects to the device already selected in the view model. It first switches the dialog and
 * progress flags, then reports an error if nothing is selected, or hands the device to the classic
 * or BLE controller from the view model's bluetooth repository. Success and failure come back
 * through callback objects built here around HideProgressAction and ShowToastMessageAction, which
 * share the showProgress state. The connect call runs in the controller's own coroutine scope, so
 * invoke returns before the attempt ends.
 */
package biz.selrevio.pilot.gnss.ui

import android.bluetooth.BluetoothGatt
import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.common.bluetooth.BleConnectedCallback
import biz.selrevio.pilot.common.bluetooth.BleFailureCallback
import biz.selrevio.pilot.common.bluetooth.BluetoothType
import biz.selrevio.pilot.common.bluetooth.ClassicConnectedCallback
import biz.selrevio.pilot.common.bluetooth.ClassicFailureCallback
import biz.selrevio.pilot.gnss.viewmodel.BluetoothConnectCallback
import biz.selrevio.pilot.gnss.viewmodel.ConnectFailureHandler
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class ConnectDeviceAction(
    private val gnssViewModel: RTKControlViewModel,
    private val showBluetoothConnectConfirmDialog: MutableState<Boolean>,
    private val showConnectDialog: MutableState<Boolean>,
    private val showProgress: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // These three flags change before any other work, so the connect dialog and its progress
        // indicator are up even when the selection check fails at once.
        showBluetoothConnectConfirmDialog.value = false
        showConnectDialog.value = true
        showProgress.value = true
        val hideProgress = HideProgressAction(showProgress)
        val showToast = ShowToastMessageAction(context, showProgress)
        if (gnssViewModel.selectedDevice == null) {
            // With nothing selected, camera_connect_error is reported through
            // ShowToastMessageAction and no controller is touched.
            showToast.invoke(gnssViewModel.context.getString(R.string.camera_connect_error))
        } else {
            gnssViewModel.progressFlow.value = false
            val bluetoothRepository = gnssViewModel.bluetoothRepository
            // Both controllers stop scanning whatever the device type, so discovery is halted
            // before the connection attempt.
            bluetoothRepository.classicController.stop()
            bluetoothRepository.bleController.stopScan()
            val device = gnssViewModel.selectedDevice!!
            val onConnected = BluetoothConnectCallback(gnssViewModel, hideProgress)
            val onFailure = ConnectFailureHandler(gnssViewModel, showToast)
            // Types other than CLASSIC and BLE reach the empty else branch: progress stays shown
            // and no callback is set.
            when (device.type) {
                BluetoothType.CLASSIC -> {
                    val classicController = bluetoothRepository.classicController
                    classicController.onConnected = ClassicConnectedCallback(onConnected)
                    classicController.onFailure = ClassicFailureCallback(onFailure)
                    // The result reaches the UI only through the onConnected and onFailure fields,
                    // so they are assigned before the launch.
                    classicController.scope.launch {
                        classicController.connect(device)
                    }
                }
                BluetoothType.BLE -> {
                    val bleController = bluetoothRepository.bleController
                    bleController.onConnected = BleConnectedCallback
                    bleController.onFailure = BleFailureCallback(onFailure)
                    // Drop any previous GATT connection before reconnecting
                    val gatt: BluetoothGatt? = bleController.gatt
                    if (gatt != null) {
                        gatt.disconnect()
                        gatt.close()
                    }
                    bleController.gatt = null
                    bleController.stopScan()
                    bleController.scope.launch {
                        bleController.connect(device)
                    }
                }
                else -> {}
            }
        }
    }
}
