/*
 * Click handler for one device row: it reports the entry's id to onDeviceClick with the USB
 * connection type, then collapses the drop-down by setting expandedDelegate to false.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda

/**
 * USB设备选择处理
 */
class DeviceItemClickAction(
    private val onDeviceClick: (GnssConnectionType, Int?) -> Unit,
    private val idToName: Map.Entry<Int, String>,
    private val expandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onDeviceClick(GnssConnectionType.USB, idToName.key)
        expandedDelegate.value = false
    }
}
