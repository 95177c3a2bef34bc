/*
 * Sends the ground and sky IPv4 addresses to the controller as a 12-byte payload, waits on
 * imageTransResultFlow for a Boolean reply and broadcasts it to callbackList. The deferred is
 * replaced before the request goes out, so the await below waits on this request's deferred rather
 * than on one left by an earlier call.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import kotlinx.coroutines.CompletableDeferred

/**
 * 设置图传的IP地址和网关
 * @param imageTransIP ImageTransIP
 */
suspend fun RemoteControlImpl.setImageTransIpCoroutine(
    imageTransIP: ImageTransIP,
) {
    /*
    airunit IP Addr（IPV4）： 0-3 bytes
    airunit IP 网关（IPV4）： 4-7bytes
    reserved：              8-11 byte 4 字节
    */
    val result = (controller as RcuController?)?.run {
        imageTransResultFlow = CompletableDeferred()
        remoteControlClient.protocolChannel?.apply {
            obtainProtocol().run {
                val data = ByteArray(12).also {
                    // Each dot-separated segment becomes one byte: a non-numeric part gives 0, and
                    // toByte keeps only the low eight bits, so a segment "300" becomes 44; a null
                    // address yields four zero bytes.
                    val ip = imageTransIP.groundIp?.split(".")?.map { s ->
                        s.toIntOrNull()?.toByte() ?: 0
                    }?.toByteArray() ?: ByteArray(4)
                    // Anything other than exactly four segments, such as "1.2.3", leaves bytes 0-3
                    // as zero.
                    if (ip.size == 4) {
                        it[0] = ip[0]
                        it[1] = ip[1]
                        it[2] = ip[2]
                        it[3] = ip[3]
                    } else {
                        it[0] = 0
                        it[1] = 0
                        it[2] = 0
                        it[3] = 0
                    }
                    // The sky IP follows the same parsing rules and fills bytes 4-7.
                    val gate = imageTransIP.skyIp?.split(".")?.map { s ->
                        s.toIntOrNull()?.toByte() ?: 0
                    }?.toByteArray() ?: ByteArray(4)
                    if (gate.size == 4) {
                        it[4] = gate[0]
                        it[5] = gate[1]
                        it[6] = gate[2]
                        it[7] = gate[3]
                    } else {
                        it[4] = 0
                        it[5] = 0
                        it[6] = 0
                        it[7] = 0
                    }
                    // The reserved bytes 8-11 stay zero; a new ByteArray already starts zeroed, so
                    // these writes only spell out the layout.
                    it[8] = 0
                    it[9] = 0
                    it[10] = 0
                    it[11] = 0
                }
                setData(data)
                isResponse = true
                messageType = 20
                commandId = 118
                sendProtocol(this)
            }
        }
        imageTransResultFlow!!.await()
    }
    // With no controller, run yields null and nothing is broadcast.
    if (result != null) {
        broadcastToListeners(callbackList, ImageTransIpResultCallback(result))
    }
}
