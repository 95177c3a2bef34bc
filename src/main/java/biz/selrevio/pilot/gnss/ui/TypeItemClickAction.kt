/*
 * Click handler for a type row: it reports the entry's connection type with a null device id to
 * onDeviceClick, then sets expandedDelegate to false to close the drop-down.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda

/**
 * 设备类型选择
 */
class TypeItemClickAction(
    private val onDeviceClick: (GnssConnectionType, Int?) -> Unit,
    private val typeToDevices: Map.Entry<GnssConnectionType, Map<Int, String>?>,
    private val expandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onDeviceClick(typeToDevices.key, null)
        expandedDelegate.value = false
    }
}
