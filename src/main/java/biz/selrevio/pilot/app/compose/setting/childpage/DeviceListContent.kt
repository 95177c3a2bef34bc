/*
 * Adds the Bluetooth device list to a lazy list. It registers one item per device and lets
 * DeviceListItem draw each item by index, so an empty list adds no items.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyListScope

internal class DeviceListContent(
    private val deviceList: List<BluetoothDevice>,
    private val selectCallback: (BluetoothDevice) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        lazyListScope.items(
            count = deviceList.size,
            itemContent = DeviceListItem(
                deviceList = deviceList,
                selectCallback = selectCallback
            )
        )
    }

}
