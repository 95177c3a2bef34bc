/*
 * Binds one BluetoothDeviceInfo to selectCallback, producing a no-argument action that reports
 * that item when invoked.
 */
package biz.selrevio.pilot.ui.common.component

import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo

class SelectItemAction(
    private val selectCallback: (item: BluetoothDeviceInfo) -> Unit,
    private val item: BluetoothDeviceInfo
) : () -> Unit {
    override fun invoke() = selectCallback(item)
}
