/*
 * Runs a file transfer to a device over UDP. The init block opens the connection, builds a
 * SiyiWrappedProtocol around a SiyiTransParser, and makes this controller the parser's listener.
 * prepareTransfer starts UploadFileCoroutine on the controller's scope; that coroutine reads the
 * config, the timeout, the retry limit and stopFlag through the internal getters. sendPacket sends
 * one block and suspends until pendingAck is completed. checkVersion polls the device version and
 * compares it with versionName.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import config.ProtocolConfig
import controller.DeviceInfoProviderImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import app.log.Log2
import org.slf4j.helpers.createUdpConnection
import v5.TransParser as SiyiTransParser
import v5.WrappedProtocol as SiyiWrappedProtocol
import app.transfer.TransFileConfig

class UdpFileTransferController(
    internal val host: String,
    port: Int,
    private val timeoutMillis: Long,
    private val retryCount: Int,
    private val callback: TransFileConfig
) : DeviceInfoProviderImpl() {

    var sendJob: CompletableDeferred<Any?>? = null
    /**
     * Each sendPacket call replaces this. Completing it resumes the waiting sender, and the value
     * it is completed with becomes sendPacket's result.
     */
    var pendingAck: CompletableDeferred<Any?>? = null
    var transferJob: CompletableDeferred<Any?>? = null

    /**
     * Starts true. While it is set, checkVersion returns false and isTransCancelled reports true.
     * It is volatile so writes are seen by coroutines on Dispatchers.Default.
     */
    @Volatile
    var stopFlag = true

    /**
     * The expected version that checkVersion compares against. It is empty until assigned.
     */
    @Volatile
    internal var versionName = ""

    // Read by UploadFileCoroutine: the transfer config, per-block timeout and resend limit given
    // here; a transfer stops once stopFlag is set.
    internal val fileTransConfig: TransFileConfig? get() = callback
    internal val packetTimeout: Long get() = timeoutMillis
    internal val maxRetryCount: Int get() = retryCount
    internal val isTransCancelled: Boolean get() = stopFlag

    init {
        // The scope has to exist before prepareTransfer launches the upload on it.
        scope = CoroutineScope(Dispatchers.Default)
        val udpConnection = createUdpConnection(host, port, null)
        dataStore = ProtocolConfig().apply {
            connection = udpConnection
            val parser = SiyiTransParser()
            // parser3 is set to the same parser instance, so the listener set below is attached to
            // the parser this protocol uses.
            protocol = SiyiWrappedProtocol(parser, udpConnection, 2L, 16).apply { parser3 = parser }
        }
        val protocol = dataStore.protocol
        if (protocol != null) {
            (protocol as SiyiWrappedProtocol).parser3!!.listener = this
        }
    }

    internal suspend fun sendPacket(transId: Int, payload: ByteArray): Any? {
        // A fresh deferred is created before sending, so a reply that arrives right away completes
        // this packet's wait.
        pendingAck = CompletableDeferred()
        // Transfer id as a little-endian 16-bit prefix of the payload
        val footer = byteArrayOf(
            (transId and 0xff).toByte(),
            ((transId shr 8) and 0xff).toByte()
        )
        (dataStore.protocol as SiyiWrappedProtocol?)?.apply {
            getOrCreateProtocol().apply {
                // For example, transId 0x1234 with a 3-byte payload sends 0x34, 0x12, then the
                // three payload bytes.
                setData(footer + payload)
                isResponse = true
                messageType = 111
                commandId = 3
            }.also { sendProtocol(it) }
        }
        // This has no timeout of its own and suspends until pendingAck is completed.
        return pendingAck!!.await()
    }

    // Waits 30 s, then polls the device version once per second until it answers
    suspend fun checkVersion(): Boolean {
        delay(30 * 1000)
        // Returns false without querying while stopFlag is still set.
        if (stopFlag) return false
        delay(1000)
        // Each query is capped at one second, and a timeout yields null.
        var version = withTimeoutOrNull(1000) { fetchVersion() }
        while (true) {
            Log2.info(
                "version:$version, versionName:$versionName",
                "SIYIUdpTransController"
            )
            if (version != null) {
                val ver = version.substringBeforeLast(".")
                return (if (ver.contains("-", false)) ver.substringBefore("-") else ver) == versionName
            }
            // Without this check the loop would poll forever while the device does not answer.
            if (stopFlag) return false
            delay(1000)
            version = withTimeoutOrNull(1000) { fetchVersion() }
        }
    }

    fun prepareTransfer(sourcePath: String): MutableStateFlow<TransFileProgress> {
        // Both slash kinds are stripped: "C:\fw\a.bin" and "/sd/fw/a.bin" both give "a.bin".
        val destination = sourcePath.substringAfterLast('/', sourcePath)
        val finalDest = destination.substringAfterLast('\\', destination)
        // progressFlow is replaced on each call and is the same object that is returned.
        val flow = MutableStateFlow(TransFileProgress(TransFileStatus.PREPARING, 0)).also {
            progressFlow = it
        }
        scope.launch {
            UploadFileCoroutine(this@UdpFileTransferController, sourcePath, finalDest).invokeSuspend(this)
        }
        return flow
    }
}
