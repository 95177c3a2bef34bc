/*
 * Binds one BluetoothDevice to a selection callback, producing a no-argument action that passes
 * that device when invoked.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import kotlin.jvm.internal.Lambda

class SelectBluetoothDeviceAction2(
    private val selectCallback: (BluetoothDevice) -> Unit,
    private val item: BluetoothDevice
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        selectCallback.invoke(item)
    }
}
