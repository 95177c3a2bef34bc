/*
 * Waits briefly for a selected item, then decides how many transfer types to query from the device
 * type and selection. It stores each non-null connect type in connectTypeFlow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun TransmitTypeConnectJob(viewModel: TransmitViewModel) {
    val dataTransferTypes: List<DataTransferType> = DataTransferType.entries
    var waitCount = 0

    // Give the selected item up to three retries to arrive before giving up.
    while (viewModel.selectedItemState.flow.value == null) {
        // The checks run at 0, 300, 600 and 900 ms, so the job returns after about 900 ms if no
        // item arrives.
        if (waitCount >= 3) return
        delay(300L)
        waitCount++
    }

    // The casts throw if the values have other types. UNIRC7 queries the first two entries, and
    // unlisted types query only the first.
    val upperBound = when (viewModel.deviceTypeFlow.value as DeviceType) {
        DeviceType.UNIRC7 -> 2
        DeviceType.UNIRC10 -> {
            // For example, 150 queries every entry, while 100 or a null value queries two.
            if ((viewModel.selectedItemState.flow.value as Int?)
                    ?.let { it >= 120 } == true
            ) {
                dataTransferTypes.size
            } else {
                2
            }
        }
        else -> 1
    }

    // The bound is at most entries.size, so the list must hold at least two entries for the fixed
    // bound of 2.
    for (index in 0 until upperBound) {
        val transferType = dataTransferTypes[index]
        val connectType: ConnectType? =
            viewModel.rcuServiceController?.getConnectType(transferType)

        if (connectType != null) {
            // Copies the map and puts the new pair, replacing any earlier value for that type.
            // Null results leave older entries in place.
            viewModel.connectTypeFlow.update { currentMap ->
                currentMap.toMutableMap().apply {
                    put(transferType, connectType)
                }
            }
        }
    }
}
