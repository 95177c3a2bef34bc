package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlinx.coroutines.CompletableDeferred
import v5.WrappedProtocol as SiyiWrappedProtocol

/**
 * 发送模式指令并等待响应
 */
suspend fun UdpFileTransferController.modeAckCoroutine(): Boolean {
    boolFlow = CompletableDeferred()
    dataStore.protocol?.let { channel ->
        (channel as SiyiWrappedProtocol).getOrCreateProtocol().run {
            setData(null)
            isResponse = true
            messageType = 0x6F
            commandId = 0x05
            channel.sendProtocol(this)
        }
    }
    // There is no timeout here; if the channel is null nothing is sent and this suspends until
    // boolFlow is completed elsewhere.
    return boolFlow!!.await()
}
