/*
 * Builds the rows of the connection drop-down from connectDevices. A type with a device map gets
 * one row per device, labelled with the device name. A type mapped to null gets a single row
 * labelled with the type. Device rows report USB with the device id, type rows report the type
 * with a null id, and both kinds of row then set expandedDelegate to false.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.reebot.unigcs.R
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda

/**
 * 连接下拉设备弹框
 */
class DropdownContentLambda(
    private val connectDevices: Map<GnssConnectionType, Map<Int, String>?>,
    private val context: Context,
    private val width: Float,
    private val onDeviceClick: (GnssConnectionType, Int?) -> Unit,
    private val expandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(dropdownLayoutScope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as the card: after masking with 0x51, only the value 16 lets a skipping
        // composer jump to the group end.
        if ((changed and 0x51) != 16 || !(composer as ComposerImpl).skipping) {
            for (typeToDevices in connectDevices.entries) {
                val modifier = Modifier
                // Null versus non-null picks one of two replaceable groups with distinct keys, so
                // a type that switches state is treated as a different group rather than reused
                // output. An empty non-null map opens the group but emits no rows.
                if (typeToDevices.value != null) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-1471972194)
                    typeToDevices.value?.entries?.forEach {
                        // Each entry becomes a row labelled with the device name, and its click
                        // goes through DeviceItemClickAction with that id-to-name entry.
                        org.slf4j.helpers.g_2.v(
                            q3_2.u(modifier, width),
                            androidx.compose.material3.z_2.L(composerImpl).o,
                            it.value,
                            0L,
                            DeviceItemClickAction(onDeviceClick, it, expandedDelegate),
                            composerImpl,
                            0,
                            8
                        )
                    }
                    composerImpl.u(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-1471971478)
                    org.slf4j.helpers.g_2.v(
                        q3_2.u(modifier, width),
                        androidx.compose.material3.z_2.L(composerImpl).o,
                        when (typeToDevices.key) {
                            GnssConnectionType.USB -> GnssConnectionType.USB.name
                            GnssConnectionType.NTRIP -> GnssConnectionType.NTRIP.name
                            GnssConnectionType.TCP -> GnssConnectionType.TCP.name
                            GnssConnectionType.UDP -> GnssConnectionType.UDP.name
                            GnssConnectionType.CLASSIC_BLUETOOTH -> context.getString(R.string.rcu_data_transmit_type_bt)
                            else -> ""
                        },
                        0L,
                        TypeItemClickAction(onDeviceClick, typeToDevices, expandedDelegate),
                        composerImpl,
                        0,
                        8
                    )
                    composerImpl.u(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
