/*
 * Uploads one file over MAVLink FTP as write packets sent through MavFtpController. startUpload
 * launches a keepalive loop on the given scope, sends the first chunk, and suspends until
 * completion holds a result. runSlidingWindow sends the next batch from pendingChunks and wakes
 * the loop. The loop, the senders, cancel and fail share the offset, sequence and payload fields,
 * and only the first result to reach completion is kept.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import app.ftp.Result
import com.divpundir.mavlink.definitions.common.MavFtpOpcode
import kotlin.coroutines.coroutineContext

/**
 * 单次文件上传会话。
 *
 * 使用滑动窗口 + keepalive 的方式上传：
 *  - 每次最多向飞控发送 5 个待写入的数据块
 *  - 发送后通过 [Channel] 通知 keepalive 协程重新计时
 *  - 1000 毫秒内未收到通知时重发当前写入包，最多重试 30 次
 */
internal class FtpUploadSession(
    private val ftpController: MavFtpController,
    val fileClient: CanMavlinkLink,
    val fileSize: Long,
    val onProgress: ((Int) -> Unit)?
) {
    // region 会话状态
    var seqNumber: Int = 0
    /**
     * sessionId, offset and pendingPayload always describe the most recently sent chunk, which is
     * what a timeout resends.
     */
    var sessionId: Int = 0
    var offset: Long = 0
    var job: Job? = null
    var retryCount: Int = 0
    /**
     * Volatile so that runSlidingWindow's checks see a cancel made from another thread.
     */
    @Volatile var cancelled: Boolean = false
    // endregion

    lateinit var scope: CoroutineScope
    private var pendingPayload: List<UByte> = emptyList()
    /**
     * Keys are chunk start offsets in insertion order, so take(5) picks the first five recorded.
     */
    val pendingChunks = LinkedHashMap<Long, Unit>()
    private val completion = CompletableDeferred<Result>()
    /**
     * Conflated, so several signals between waits collapse into one, and trySend never has to wait
     * for buffer space.
     */
    val ackChannel = Channel<Unit>(Channel.CONFLATED)

    init {
        // 按每块 239 字节记录待写入的偏移
        var offset = 0L
        // For fileSize 500 this records offsets 0, 239 and 478. For fileSize 0 it records none.
        while (offset < fileSize) {
            pendingChunks[offset] = Unit
            offset += 239L
        }
    }

    suspend fun runSlidingWindow() {
        if (cancelled || completion.isCompleted) return
        coroutineContext.ensureActive()

        // Sends at most five chunks per call. A chunk whose read returns no bytes is skipped and
        // not sent.
        val offsets = pendingChunks.keys.take(5)
        for (chunkOffset in offsets) {
            if (cancelled || completion.isCompleted) return
            val payload = fileClient.readSuspend(239, chunkOffset)
            if (payload.isNotEmpty()) {
                val byteList = payload.mapTo(ArrayList<UByte>(payload.size)) { it.toUByte() }
                sendWriteChunk(chunkOffset, byteList, chunkOffset == offsets.last())
                Log2.debug("writeFile sliding window, offset:$chunkOffset", "MavFTPController")
            }
        }
        // Resetting retryCount and signalling the channel restarts the loop's 1000 ms wait after a
        // batch.
        retryCount = 0
        ackChannel.trySend(Unit)
    }

    /**
     * Marks the session cancelled, stops the loop and closes the channel. It then completes with a
     * failure only if no result was set yet, so a waiting startUpload returns.
     */
    fun cancel() {
        cancelled = true
        job?.cancel()
        ackChannel.cancel()
        if (!completion.isCompleted) {
            completion.complete(ftpController.failure("Upload session cleaned up"))
        }
    }

    fun fail(result: Result) {
        if (!completion.isCompleted) {
            completion.complete(result)
        }
        job?.cancel()
    }


    suspend fun startUpload(scope: CoroutineScope): Result {
        this.scope = scope
        job = this.scope.launch {
            while (isActive && !completion.isCompleted) {
                // Only a wait that times out counts as a retry. The senders are the only place
                // retryCount is reset, so 30 timeouts without a new batch end the upload.
                val ack = withTimeoutOrNull(1000L) { ackChannel.receive() }
                if (ack == null && !completion.isCompleted) {
                    retryCount++
                    if (retryCount >= 30) {
                        fail(ftpController.failure("Upload timeout after 30 retries"))
                        return@launch
                    }
                    // The resend reuses sessionId as its sequence, so it repeats the last packet
                    // rather than taking a new number.
                    if (pendingPayload.isNotEmpty()) {
                        Log2.debug("writeFile retry, offset:$offset, seq:$sessionId", "MavFTPController")
                        ftpController.sendMessage(
                            seqNumber = sessionId,
                            opCode = MavFtpOpcode.WRITEFILE.value.toInt(),
                            offset = offset,
                            size = pendingPayload.size,
                            data = pendingPayload
                        )
                    }
                }
            }
        }

        // The loop is already running before this read, so a lost first packet is resent after a
        // timeout.
        val payload = fileClient.readSuspend(239, 0L)
        if (payload.isEmpty()) {
            fail(ftpController.failure("Empty file chunk at offset 0"))
            return completion.await()
        }

        val byteList = payload.mapTo(ArrayList<UByte>(payload.size)) { it.toUByte() }
        sendWriteChunk(0L, byteList, true)
        retryCount = 0
        ackChannel.trySend(Unit)

        return completion.await()
    }

    private fun sendWriteChunk(offset: Long, payload: ArrayList<UByte>, lastOfWindow: Boolean) {
        val seq = ftpController.nextSequence()
        // Only the window's last chunk sets seqNumber, so an earlier chunk's ack cannot launch a window mid-send.
        if (lastOfWindow) this.seqNumber = seq
        this.sessionId = seq
        this.offset = offset
        this.pendingPayload = payload
        ftpController.sendMessage(
            seqNumber = seq,
            opCode = MavFtpOpcode.WRITEFILE.value.toInt(),
            offset = offset,
            size = payload.size,
            data = payload
        )
        // Progress is the chunk's start offset as a whole percent. For example, offset 478 of a
        // 1000-byte file reports 47.
        onProgress?.invoke((offset.toFloat() / fileSize * 100).toInt().coerceIn(0, 100))
    }
}
