package biz.selrevio.pilot.common.bluetooth

import android.bluetooth.BluetoothGatt

/**
 * GATT callback that does nothing.
 */
object GattParamCheck : (BluetoothGatt) -> Unit {
    /**
     * Ignores the gatt argument, so calling it has no effect.
     */
    override fun invoke(gatt: BluetoothGatt) { }
}
