/*
 * Uploads a local file to the remote controller in fixed-size blocks and reports status through
 * the controller's progress flow. Running the task opens the file through the link, asks the
 * controller to start an upgrade, streams blocks with per-block acknowledgement and retries, then
 * sends the length and a byte-sum checksum for verification. It ends by sending finish packets.
 * Cancelling the scope or setting controller.enabled stops the block loop, and that run then ends
 * as failed.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import rcu.control.SiyiRcuController
import upgrade.UpgradeResult
import upgrade.UpgradeStart

/**
 * isSky picks the receiver id for the finish packet and is passed to every start, send and verify
 * step.
 */
class FileTransferTask(
    private val controller: RcuController,
    private val filePath: String,
    private val isSky: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loop below stops and the run counts as failed once controller.enabled turns true,
        // so it is cleared first to keep an earlier value from aborting this transfer.
        controller.enabled = false
        val canMavlinkLink = CanMavlinkLink()

        canMavlinkLink.open(filePath)
        // The link's timestamp value is taken as the file length and used both for the start
        // request and as the progress denominator.
        val fileLen = canMavlinkLink.timestamp
        emit(TransFileStatus.PREPARING, 0)

        var startResult: UpgradeStart? = null
        var requestCount = 1
        // Up to ten start attempts (requestCount 1 through 10), each limited to 2 seconds; a
        // timed-out attempt yields null and the loop tries again.
        while (requestCount < 11) {
            startResult = withTimeoutOrNull(2000L) {
                StartRcuUpgradeCoroutine(requestCount, controller, fileLen, isSky).invoke()
            }
            Log2.debug("startRcuUpgrade result:$startResult")
            if (startResult != null) break
            requestCount++
        }
        Log2.debug("startRcuUpgrade finally result:$startResult")

        if (startResult == null || !startResult.accepted) {
            Log2.error("start transmit failed", "BaseRCController")
            emit(TransFileStatus.FAILED, 0)
            return
        }

        val blockSize = startResult.blockSize
        if (blockSize <= 0) return

        try {
            val startTime = System.currentTimeMillis()
            // Stays true unless a block could not be delivered.
            var success = true
            var offset = 0L
            // Held in Ref boxes so the send and verify coroutines see the running block index and
            // checksum.
            val checksum = Ref.LongRef()
            val index = Ref.IntRef()

            while (true) {
                if (!scope.isActive || controller.enabled) {
                    break
                }
                val bytes = canMavlinkLink.readSuspend(blockSize, offset)
                if (bytes.isEmpty()) {
                    break
                }

                for (byte in bytes) {
                    // Bytes are added as unsigned values, so the block 0xFF, 0x01 adds 255 + 1 =
                    // 256 rather than -1 + 1 = 0.
                    checksum.element += byte.toLong() and 0xffL
                }

                val offsetInc = offset + bytes.size
                Log2.debug("trans offset:$offsetInc", "BaseRCController")

                // The first try uses the retry coroutine with a 200 ms limit; later tries below
                // use the plain send coroutine.
                var result = withTimeoutOrNull(200L) {
                    SendDataRetryCoroutine(controller, index, bytes, isSky).invoke()
                }
                var sendError = 0
                // A block counts as delivered only when the reply is OK or PACK_REPEAT and names
                // the current block index, so a stale reply for an earlier block forces a resend.
                // At most ten extra sends are made.
                while (!(result != null && (result.code == UpgradeResult.OK || result.code == UpgradeResult.PACK_REPEAT)
                            && result.blockId == index.element)
                ) {
                    if (sendError >= 10) break
                    result = withTimeoutOrNull(200L) {
                        SendDataCoroutine(controller, index, bytes, isSky).invoke()
                    }
                    sendError++
                }

                if (!(result != null && (result.code == UpgradeResult.OK || result.code == UpgradeResult.PACK_REPEAT)
                            && result.blockId == index.element)
                ) {
                    val log =
                        "transmit error,code:${result?.code},blockId:${result?.blockId},currentId:${index.element}"
                    Log2.error(log, "BaseRCController")
                    success = false
                    break
                }

                // Truncated percentage, for example 512 of 2048 bytes gives 25.
                val progress = ((offsetInc / fileLen.toDouble()) * 100).toInt()
                emit(TransFileStatus.TRANSMITTING, progress)
                offset = offsetInc
                index.element++
            }

            Log2.debug("trans completed", "BaseRCController")
            // The link is released here before the verify step, so it is no longer read after this
            // point.
            canMavlinkLink.cancelJob()
            canMavlinkLink.release()

            if (!success || controller.enabled) {
                emit(TransFileStatus.FAILED, 0)
                return
            }

            var completeResult: UpgradeResult? = null
            var sendError = 1
            // Up to ten verify attempts of 1 second each; the first non-null reply ends the loop,
            // even when that reply is not OK.
            while (sendError < 11) {
                completeResult = withTimeoutOrNull(1000L) {
                    SendFileInfoCoroutine(controller, fileLen, checksum, isSky).invoke()
                }
                if (completeResult != null) break
                sendError++
            }

            if (completeResult == UpgradeResult.OK) {
                // The finish packet is sent five times, 1 second apart, so COMPLETE is emitted
                // about 5 seconds after verification.
                for (i in 1..5) {
                    sendFinishPacket()
                    delay(1000L)
                }
                val endTime = System.currentTimeMillis()
                val log =
                    "complete transmit success,checksum:${checksum.element},fileLen:$fileLen,transTime:${endTime - startTime}"
                Log2.debug(log, "BaseRCController")
                emit(
                    TransFileStatus.COMPLETE,
                    ((offset / fileLen.toDouble()) * 100).toInt()
                )
            } else {
                val endTime = System.currentTimeMillis()
                val log =
                    "complete transmit error,code:$completeResult,checksum:${checksum.element},fileLen:$fileLen,transTime:${endTime - startTime}"
                Log2.error(log, "BaseRCController")
                emit(
                    TransFileStatus.FAILED,
                    ((offset / fileLen.toDouble()) * 100).toInt()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(TransFileStatus.FAILED, 0)
        }
    }

    private suspend fun emit(transStatus: TransFileStatus, progress: Int) {
        // If the controller has no progress flow, the status is dropped silently.
        controller.transferProgressFlow?.emit(TransFileProgress(transStatus, progress))
    }

    private fun sendFinishPacket() {
        // Returns without sending when the remote client has no protocol channel.
        val ri = (controller.remoteControlClient.protocolChannel ?: return) as SiyiRcuController
        val protocol = ri.obtainProtocol()
        // The packet carries no payload; only its message type, command id and receiver are set.
        protocol.setData(null)
        protocol.isResponse = false
        protocol.messageType = 0xf0
        protocol.commandId = 0x4
        protocol.setReceiverId(if (isSky) CheckVerifyCodeResponseType.Receiver else CheckVerifyCodeResponseType.RCU)

        ri.sendProtocol(protocol)
    }
}
