/*
 * Builds an air plane mode payload, sends it with acknowledgement requested, awaits the status
 * deferred on the controller and broadcasts a non-null status through setFlagFiftyTwo.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/** 设置飞机模式 */
internal suspend fun RemoteControlImpl.airPlaneModeSetter(mode: AirPlaneModeData) {
    val status = (controller as RcuController?)?.run {
        // The deferred is replaced before sending, so a completion after the send resumes this
        // call rather than an earlier one.
        multiAirUnitModeStatusFlow = CompletableDeferred()
        val transport = remoteControlClient.protocolChannel
        if (transport != null) {
            val client = transport as SiyiRcuController
            val packet = client.obtainProtocol()
            val bytes = ArrayList<Byte>()
            bytes.add(mode.mode.ordinal.toByte())
            val values = mode.channelValues
            // 仅当第 0 或第 3 个值非零时附带 6 个 16 位小端值
            if (values[0] != 0 || values[3] != 0) {
                for (i in 0 until 6) {
                    // The low byte goes first, so a value of 1500 (0x05DC) adds 0xDC and then
                    // 0x05, giving a 13-byte payload with the mode byte. Otherwise the payload is
                    // the mode byte alone.
                    bytes.add((values[i] and 0xff).toByte())
                    bytes.add(((values[i] shr 8) and 0xff).toByte())
                }
            }
            packet.setData(bytes.toByteArray())
            packet.needAck = true
            packet.messageType = 16
            packet.commandId = 98
            client.sendProtocol(packet)
        }
        multiAirUnitModeStatusFlow!!.await()
    }
    if (null != status) {
        callbackList.broadcast { it.setFlagFiftyTwo(status) }
    }
}
