/*
 * Drives MAVLink FTP exchanges with the autopilot. Each request is framed into a
 * FileTransferProtocol message, registered in pending under its (sequence, opcode) key, sent, and
 * awaited with a timeout. onMessage decodes every incoming FTP payload. It either feeds write
 * acknowledgements to the active upload session or completes the pending request whose sequence is
 * one below the reply's. uploadFile needs fileInfo set first, then runs reset, create, the
 * windowed data upload through FtpUploadSession, and terminate, in that order. sequence, pending
 * and session are shared between the callers and onMessage.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import com.divpundir.mavlink.api.MavMessage
import flyclient.FlyControlClientBase
import app.ftp.FtpResponse
import app.ftp.ResultStatus as FtpStatus
import app.ftp.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import app.log.Log2
import com.divpundir.mavlink.definitions.minimal.MavComponent
import com.divpundir.mavlink.definitions.common.FileTransferProtocol
import com.divpundir.mavlink.definitions.common.MavFtpOpcode as SerialProtocolKind
import vehicle.targetSystemId
import app.util.MathUtil
import types.ByteValue

class MavFtpController(private val connection: FlyControlClientBase, scope: CoroutineScope) {

    private val scope: CoroutineScope = scope
    /**
     * Starts at 1 and is handed out by nextSequence, wrapping within 16 bits to fit the two-byte
     * sequence field of the header.
     */
    private val sequence = AtomicInteger(1)
    /**
     * Keyed by the request's own sequence and opcode. Entries are added before sending and removed
     * in each caller's finally block, so a late reply finds no key and is dropped.
     */
    @JvmField internal val pending = mutableMapOf<Pair<Int, Int>, CompletableDeferred<FtpResponse>>()
    /**
     * Reply timeout for listDirectory and removeFile only; request waits a fixed 2000 ms instead.
     */
    private val timeoutMs = 500L
    internal val mutex: Mutex = Mutex()


    var job: Job? = null
    /**
     * While non-null, WRITEFILE replies are routed to this session by onMessage instead of to
     * pending.
     */
    @JvmField internal var session: FtpUploadSession? = null
    var fileInfo: CanMavlinkLink? = null


    /**
     * Builds one message addressed to the target system's first autopilot component and sends it
     * without waiting. Callers register their pending entry before calling it, so a fast reply is
     * not missed.
     */
    internal fun sendMessage(
        seqNumber: Int,
        opCode: Int,
        offset: Long,
        size: Int,
        data: List<UByte>
    ) {
        val m = FileTransferProtocol.Builder()
        m.targetSystem = targetSystemId()
        m.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        m.payload = MathUtil.buildPacketFrame(seqNumber, opCode, size, offset, data)
        val message = m.build()
        connection.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), message)
    }


    suspend fun uploadFile(localName: String, onProgress: ((Int) -> Unit)?): Result {
        // Fails at once, without sending anything, when no link has been set.
        val client = fileInfo ?: return failure("File client not initialized")

        // After open, the link's timestamp holds the opened file's size.
        val fileSize = client.timestamp
        if (fileSize <= 0) {
            return failure("Invalid file size: $fileSize")
        }

        // The reset reply is only logged; a failed or timed-out reset does not stop the upload.
        val resetSessionResult = request(
            nextSequence(),
            SerialProtocolKind.RESETSESSION.value.toInt(),
            0,
            emptyList()
        )
        Log2.debug("RESETSESSION, result:$resetSessionResult", "MavFTPController")
        val seqNumber = nextSequence()
        // The name is sent as its UTF-8 bytes, with the byte count as the payload size.
        val pathData = localName.encodeToByteArray().map { it.toUByte() }
        val createResult = request(
            seqNumber,
            SerialProtocolKind.CREATEFILE.value.toInt(),
            pathData.size,
            pathData
        )


        Log2.debug("createFileResult:$createResult", "MavFTPController")
        if (createResult.status != FtpStatus.SUCCESS) {
            return createResult
        }

        val uploadResult = uploadData(client, fileSize, onProgress)
        if (uploadResult.status != FtpStatus.SUCCESS) {
            return uploadResult
        }


        // Terminate runs only after a successful data upload. Its outcome, including an exception
        // turned into a failure Result, is only logged, and the upload is still reported as
        // successful.
        val terminateResult = runCatching {
            request(nextSequence(), SerialProtocolKind.TERMINATESESSION.value.toInt(), 0, emptyList())
        }.getOrElse { Result(FtpStatus.FAILURE, "Exception: ${it.message}", null) }
        Log2.debug("Terminate session result: ${terminateResult.status}, message: ${terminateResult.message}", "MavFTPController")

        return Result(FtpStatus.SUCCESS, "Upload completed successfully", null)
    }


    /**
     * Uploads the local file under remotePath in the controller's scope (uploadFileCoroutine) and
     * returns at once; onComplete gets the upload's result. A newer call cancels a running upload.
     */
    fun startUpload(remotePath: String, localPath: String, onProgress: (Int) -> Unit, onComplete: (Result) -> Unit) {
        scope.launch {
            uploadFileCoroutine(this@MavFtpController, remotePath, { p -> onProgress(p as Int) }, onComplete, localPath)
        }
    }

    /**
     * Returns the current value and stores the next one masked to 16 bits. For example, 65535 is
     * returned and 0 stored, so the following call gives 0.
     */
    fun nextSequence(): Int = sequence.getAndUpdate { (it + 1) and 0xFFFF }


    private suspend fun uploadData(
        client: CanMavlinkLink,
        size: Long,
        onProgress: ((Int) -> Unit)?
    ): Result {
        val uploadSession = FtpUploadSession(this, client, size, onProgress)
        // Publishing the session here is what lets onMessage deliver write acknowledgements to it.
        session = uploadSession
        return try {
            coroutineScope { uploadSession.startUpload(this) }
        } catch (e: CancellationException) {
            // Cancellation while the upload runs becomes a failure Result rather than propagating
            // to the caller.
            failure("Upload cancelled")
        } finally {
            uploadSession.cancel()
            // Cleared only if no other session replaced it meanwhile, so a newer upload keeps its
            // reply routing.
            if (session == uploadSession) {
                session = null
            }
        }
    }


    suspend fun listDirectory(path: String): Result {
        val seqNumber = nextSequence()
        val pathData = path.encodeToByteArray().map { it.toUByte() }
        val deferred = CompletableDeferred<FtpResponse>()
        val key = Pair(seqNumber, SerialProtocolKind.LISTDIRECTORY.value.toInt())
        pending[key] = deferred
        sendMessage(
            seqNumber = seqNumber,
            opCode = SerialProtocolKind.LISTDIRECTORY.value.toInt(),
            offset = 0L,
            size = pathData.size,
            data = pathData
        )
        return try {
            // A timeout makes withTimeoutOrNull yield null, which maps to a plain TIMEOUT failure
            // after 500 ms.
            withTimeoutOrNull(timeoutMs) { deferred.await().toResult() }
                ?: Result(FtpStatus.FAILURE, "TIMEOUT", null)
        } finally {
            // Removing the entry here means a reply arriving after the timeout finds no key and is
            // ignored by onMessage.
            pending.remove(key)
        }
    }


    /**
     * Follows the same register, send and 500 ms await pattern as listDirectory, with the path as
     * the REMOVEFILE payload.
     */
    suspend fun removeFile(path: String): Result {

        val seqNumber = nextSequence()
        val pathData = path.encodeToByteArray().map { it.toUByte() }

        val deferred = CompletableDeferred<FtpResponse>()
        val key = Pair(seqNumber, SerialProtocolKind.REMOVEFILE.value.toInt())
        pending[key] = deferred

        sendMessage(
            seqNumber = seqNumber,
            opCode = SerialProtocolKind.REMOVEFILE.value.toInt(),
            offset = 0L,
            size = pathData.size,
            data = pathData
        )

        return try {
            withTimeoutOrNull(timeoutMs) { deferred.await().toResult() }
                ?: Result(FtpStatus.FAILURE, "TIMEOUT", null)
        } finally {
            pending.remove(key)
        }
    }


    /**
     * The offset is always 0 here. It waits up to 2000 ms and turns a timeout into a failure
     * naming the sequence and opcode.
     */
    private suspend fun request(
        seqNumber: Int,
        opCode: Int,
        size: Int,
        data: List<UByte>
    ): Result {

        val d = CompletableDeferred<FtpResponse>()
        val key = Pair(seqNumber, opCode)
        pending[key] = d

        sendMessage(seqNumber, opCode, 0L, size, data)
        return try {
            withTimeout(2000L) { d.await().toResult() }
        } catch (e: TimeoutCancellationException) {
            failure("Request timeout (seq=$seqNumber, op=$opCode)")
        } finally {
            pending.remove(key)
        }
    }


    /**
     * Only FileTransferProtocol messages are handled; the source system and component are not
     * checked.
     */
    fun onMessage(sourceSystem: Byte, sourceComponent: Byte, message: MavMessage<*>) {
        when (message) {

            is FileTransferProtocol -> {
                val payload = message.payload
                // Header: seq(2), session, opcode, size, req_opcode, burst_complete, padding, offset(4)
                if (payload.size < 12) return
                // When byte 4 is nonzero, the data is taken as every payload byte from index 12 to
                // the end.
                val dataSize = payload[4].toInt() and 0xFF
                // Multi-byte fields are little-endian. Bytes 0x34, 0x12 give sequence 0x1234, and
                // offset bytes 00 02 00 00 give 512.
                val response = FtpResponse(
                    (payload[0].toInt() and 0xFF) or ((payload[1].toInt() and 0xFF) shl 8),
                    payload[2].toInt() and 0xFF,
                    payload[3].toInt() and 0xFF,
                    dataSize,
                    payload[5].toInt() and 0xFF,
                    payload[6].toInt() and 0xFF,
                    (payload[8].toLong() and 0xFF) or
                        ((payload[9].toLong() and 0xFF) shl 8) or
                        ((payload[10].toLong() and 0xFF) shl 16) or
                        ((payload[11].toLong() and 0xFF) shl 24),
                    if (dataSize > 0) payload.subList(12, payload.size) else emptyList()
                )
                Log2.debug("onMessage: $response <<${response.toResult()}<<", "MavFTPController")
                val s = session
                // While a session exists and is cancelled or its file client's read job was
                // cancelled, every FTP reply returns here and none reaches a pending request.
                if (s != null) {
                    if (s.cancelled || s.fileClient.job?.isCancelled == true) {
                        return
                    }
                    if (response.reqOpCode == SerialProtocolKind.WRITEFILE.value.toInt()) {
                        val result = response.toResult()
                        // 129 = NAK, 128 = ACK
                        if (response.opCode == 129) {
                            // A NAK on any chunk hands the NAK's result to the session's fail,
                            // ending the upload with it.
                            s.fail(result)
                        } else if (response.opCode == 128) {
                            // Chunks are tracked by offset, so the ack's offset field tells which
                            // chunk was confirmed.
                            s.pendingChunks.remove(response.offset)
                            // Every ack resets the retry counter and signals ackChannel; trySend
                            // does not suspend this non-suspending handler.
                            s.retryCount = 0
                            s.ackChannel.trySend(Unit)
                            // Only the reply whose sequence is one past the sequence of the
                            // window's last chunk moves the window forward.
                            if (((s.seqNumber + 1) and 0xFFFF) == response.seqNumber) {
                                // The upload is finished once every chunk is acknowledged (the
                                // last chunk's ack may overtake the window's earlier chunks).
                                // Success is delivered through fail().
                                if (s.pendingChunks.isEmpty()) {
                                    s.onProgress?.invoke(100)
                                    s.fail(Result(FtpStatus.SUCCESS, "Sliding window upload completed", null))
                                } else {
                                    // onMessage is not a suspend function, so the next window runs
                                    // in a coroutine launched on the session's scope.
                                    s.scope.launch { s.runSlidingWindow() }
                                }
                            }
                        }
                        // While a session is set, WRITEFILE replies never complete a pending
                        // entry.
                        return
                    }
                }
                // A reply carries the request's sequence plus one, and subtracting with the mask
                // recovers the key. For example, reply sequence 0 maps back to request sequence
                // 65535.
                val key = Pair((response.seqNumber - 1) and 0xFFFF, response.reqOpCode)
                pending[key]?.complete(response)
            }


            else -> {
                // ignore non-FTP messages
            }


        }

    }

    /**
     * Builds a failure Result that carries no data.
     */
    fun failure(message: String): Result {
        return Result(FtpStatus.FAILURE, message, null)
    }
}
