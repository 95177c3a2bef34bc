/*
 * Fills a LazyColumn with one item per Bluetooth device. The content-type lambda comes from
 * IndexedItemLambda with NullResultLambda, and the row body comes from DeviceListItemContent. Both
 * are built over the same device list, and then both are registered with items().
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo

class DeviceLazyListBuilder(
    private val deviceList: List<BluetoothDeviceInfo>,
    private val modifier: Modifier,
    private val selectCallback: (BluetoothDeviceInfo) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val list = deviceList
        val itemModifier = modifier
        val onSelect = selectCallback
        val contentType = NullResultLambda.INSTANCE
        val size = list.size

        val deviceLambda = IndexedItemLambda(
            contentType,
            list
        )
        val itemContent = DeviceListItemContent(
            list,
            itemModifier,
            onSelect
        )
        // With a null key, rows are tracked by their position in deviceList, and the count is the
        // size read once when this builder runs.
        lazyColumn.items(
            size,
            null,
            deviceLambda,
            itemContent
        )
    }
}
