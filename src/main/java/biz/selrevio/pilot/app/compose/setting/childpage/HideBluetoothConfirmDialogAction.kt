/*
 * Click handler that closes the Bluetooth connection confirmation dialog by setting its flag to
 * false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

internal class HideBluetoothConfirmDialogAction(private val showBluetoothConnectConfirmDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBluetoothConnectConfirmDialog.value = false
    }
}
