/*
 * Wraps a GnssConnectDialog call as a (Composer, Int) function, passing the captured address,
 * connection type and both callbacks on each time it runs.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.gnss.viewmodel.GnssConnectionInfo
import common.GnssConnectDialog
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda

/**
 * 连接设备弹框包装器
 * @param onConfirm 连接回调
 */
class ConnectDialogWrapper(
    private val address: GnssConnectionInfo,
    private val gnssConnectionType: GnssConnectionType,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String, Int) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming p2 is ignored; the flags passed on come from the captured changed value with
     * bit 0 forced on, so 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: Composer, p2: Int) {
        GnssConnectDialog(
            address,
            gnssConnectionType,
            onDismiss,
            onConfirm,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
