package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.pilot.common.bluetooth.BluetoothType
import biz.selrevio.pilot.gnss.model.GnssConnectionController
import connection.GnssConnectionInfo

/**
 * 蓝牙连接回调
 *
 * 仅在选择经典蓝牙时，通过 GnssConnectionController 按给定配置进行连接
 */
class BluetoothConnectCallback(
    private val viewModel: RTKControlViewModel,
    private val finishCallback: () -> Unit
) : (BluetoothType, GnssConnectionInfo) -> Unit {
    /**
     * Any type other than CLASSIC is ignored, so finishCallback is never called for it. The cast
     * throws if gnssConnectable is not a GnssConnectionController.
     */
    override fun invoke(type: BluetoothType, config: GnssConnectionInfo) {
        if (type == BluetoothType.CLASSIC) {
            (viewModel.gnssConnectable as GnssConnectionController).connect(config, DisconnectCallback(viewModel, finishCallback))
        }
    }
}
