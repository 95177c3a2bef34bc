/*
 * Clears showBluetoothConnectConfirmDialog as a no-argument callback, the counterpart of
 * BluetoothItemSelectedAction setting that flag to true.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 隐藏蓝牙连接弹框
 */
class HideBluetoothConfirmAction(
    private val showBluetoothConnectConfirmDialog: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showBluetoothConnectConfirmDialog.value = false
    }
}
