/*
 * Starts a GNSS connection with the given settings only for classic Bluetooth, handing it a
 * DisconnectCallback that later runs finishCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.pilot.common.bluetooth.BluetoothType
import biz.selrevio.pilot.gnss.model.GnssConnectionController
import rtk.GnssConnectionType

/**
 * 蓝牙连接回调
 *
 * 仅在选择经典蓝牙时，通过 GnssConnectionController 按给定配置进行连接
 */
class BluetoothConnectCallback(
    private val viewModel: RTKControlViewModel,
    private val finishCallback: () -> Unit
) : (BluetoothType, GnssConnectionType) -> Unit {
    override fun invoke(type: BluetoothType, config: GnssConnectionType) {
        // Other Bluetooth types return without connecting, so finishCallback is never run for
        // them.
        if (type == BluetoothType.CLASSIC) {
            (viewModel.connectable as GnssConnectionController).connect(config, DisconnectCallback(viewModel, finishCallback))
        }
    }
}
