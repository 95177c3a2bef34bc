/*
 * Asks the RCU service to assign a port to a transfer type, then updates UI state or shows a
 * conflict toast. On isStandard94OrPro94Model or isStandard10InchA2Model devices the UDP serial
 * switch follows either way.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.widget.Toast
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import com.reebot.unigcs.R

/**
 * 设置数据传输端口和数据传输方式，并弹窗提示已被占用
 */
suspend fun TransmitViewModel.setConnectTypeCoroutine(
    connectType: ConnectType,
    transferType: DataTransferType,
) {
    // 设置新的类型，结果刷新UI上的数据输出组合
    val isSuccess = rcuServiceController?.setConnectType(connectType, transferType)
    // A null controller gives a null result, which is handled like a failure.
    if (isSuccess == true) {
        // Only the entry keyed by transferType takes the new port, and a key that is missing from
        // the map is not added.
        connectTypeFlow.emit(connectTypeFlow.value.mapValues { (key, value) ->
            val targetKey = transferType
            if (key == targetKey) {
                connectType
            } else value
        }.toMutableMap())
    } else if (connectTypeState.flow.value.values.contains(connectType)) {
        Toast.makeText(context, context.getString(R.string.data_trans_set_conflict), Toast.LENGTH_SHORT).show()
    } else {
        // The port is not held by another transfer type. ASSISTANT_UART on an
        // isStandard10InchA2Model device gets the uart2 message, and every other case gets the udp
        // one.
        val message = when (connectType) {
            ConnectType.UDP, ConnectType.UART -> R.string.data_trans_set_conflict_udp
            else -> {
                if (isStandard10InchA2Model() && connectType == ConnectType.ASSISTANT_UART)
                    R.string.data_trans_set_conflict_uart2
                else R.string.data_trans_set_conflict_udp
            }
        }
        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
    }
    if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
        udpServiceHelper.switchUdpSerialPort(isUdpConnected())
    }
}
