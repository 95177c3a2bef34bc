package controller

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import config.ProtocolConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import v5.WrappedProtocol

/**
 * Written for the rebuild (missing from the first commit): the base of the image-transmission
 * controllers (UdpFileTransferController) that the trans repositories hand out as
 * DeviceInfoProvider. It holds the controller's scope and link (dataStore), the progress of a
 * running file transfer, and the deferreds that TransParser completes with the device's replies
 * to the transfer commands (message type 0x6F): boolFlow with command 5's result (OK or not),
 * textFlow with command 6's text, the device's version.
 */
open class DeviceInfoProviderImpl : DeviceInfoProvider {
    lateinit var scope: CoroutineScope
    var dataStore = ProtocolConfig()
    var progressFlow: MutableStateFlow<TransFileProgress>? = null

    var boolFlow: CompletableDeferred<Boolean>? = null

    var textFlow: CompletableDeferred<String>? = null

    /**
     * Asks the device for its version (command 6, no data) and waits for the text TransParser
     * hands to textFlow. There is no timeout here; callers wrap it in one. Without a protocol
     * nothing is sent and this waits until textFlow is completed elsewhere.
     */
    suspend fun fetchVersion(): String? {
        val deferred = CompletableDeferred<String>()
        textFlow = deferred
        (dataStore.protocol as WrappedProtocol?)?.apply {
            getOrCreateProtocol().apply {
                setData(null)
                isResponse = true
                messageType = 0x6F
                commandId = 0x06
            }.also { sendProtocol(it) }
        }
        return deferred.await()
    }
}
