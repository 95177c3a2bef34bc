/*
 * Composable for one channel setting row that hands the channel value, device type and click
 * callback unchanged to ChannelRow.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.RCChannel
import ui.ChannelRow

/**
 * 通道设置项
 */
@Composable
fun ChannelSetting(
    value: RCChannel?,
    deviceType: DeviceType,
    onClick: (UByte) -> Unit
) {
    ChannelRow(value, deviceType, onClick)
}
