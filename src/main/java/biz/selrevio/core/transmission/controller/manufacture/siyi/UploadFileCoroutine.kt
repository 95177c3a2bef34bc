/*
 * Uploads one file to the remote side and reports each stage through the controller's progress
 * flow, from PREPARING through TRANSMITTING to COMPLETE or FAILED. After a retried start request,
 * the file goes either over FTP, when the controller's transfer config selects it, or block by
 * block through the controller's send and resend calls, where each block must be acknowledged.
 * Each path then checks the result: FTP compares the MD5 returned by the upload with one read back
 * over Telnet, while the block path sends the total length and a locally built MD5 in a completion
 * request. On success a version string parsed from the file name is stored on the controller.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import biz.selrevio.network.ftp.connect
import biz.selrevio.network.telnet.TelnetClientFactory
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import java.time.Clock
import util.ByteArrayUtils
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import upgrade.UpgradeResult as BlockStatus
import upgrade.UpgradeStart as StartJobResponse
import app.transfer.FileTransType

class UploadFileCoroutine(
    private val controller: UdpFileTransferController,
    private val filePath: String,
    private val fileName: String
) {

    /**
     * Runs the whole upload as one suspending call; the scope is consulted only by the block loop,
     * through isActive.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        controller.startPumpResponseTask()
        val reader = CanMavlinkLink()
        reader.open(filePath)
        // This value serves as the total length both for the progress percentage and for the
        // completion request.
        val totalLength = reader.timestamp
        controller.progressFlow?.emit(TransFileProgress(TransFileStatus.PREPARING, 0))
        var startResponse: StartJobResponse? = null
        // Up to ten start attempts of two seconds each. Any reply ends the retries, even one that
        // is not accepted; only a timeout leads to another try.
        for (attempt in 1..10) {
            startResponse = withTimeoutOrNull(2000L) { controller.startSendJobRequest(fileName) }
            if (startResponse != null) {
                break
            }
        }
        // These early exits sit before the try block, so the reader must be released here by hand.
        if (startResponse == null || !startResponse.accepted) {
            Log2.debug("start transmit failed", "SIYIUdpTransController")
            controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, 0))
            reader.release()
            return
        }

        // This value is passed with the running offset to every readSuspend call. Zero ends the
        // upload with no status emitted after PREPARING.
        val jobId = startResponse.blockSize
        if (jobId == 0) {
            reader.release()
            return
        }
        try {
            // 开始发送
            val startTime = Clock.systemUTC().millis()
            val digest = MessageDigest.getInstance("MD5")
            var blockId = 0
            var progress = 0
            var md5Sum = ""
            var isSuccess = true

            if (controller.fileTransConfig?.fileTransType == FileTransType.FTP) {
                // A null client makes checkNotNull throw IllegalStateException after FAILED is
                // emitted, and the catch block below then emits FAILED again.
                val ftpClient = checkNotNull(connect(controller.host, controller.fileTransConfig!!.port)) {
                    controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, 0))
                    Log2.info("ftpClient init failed.", "SIYIUdpTransController")
                }
                ftpClient.changeDirectory("/")
                ftpClient.uploadFile(filePath) { percent, _ ->
                    progress = percent
                    controller.progressFlow?.tryEmit(TransFileProgress(TransFileStatus.TRANSMITTING, percent))
                }.onSuccess { md5 ->
                    Log2.info("ftp upload success, md5: $md5", "SIYIUdpTransController")
                    // This MD5 becomes md5Sum, which is compared with the hash fetched over Telnet
                    // further down.
                    md5Sum = md5
                }.onFailure {
                    controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, progress))
                }
                ftpClient.ftpClient.disconnect()
            } else {
                var offset = 0L
                // The loop ends on an empty read, when the scope stops being active, when the
                // cancel flag is set, or when retries for one block run out.
                transLoop@ while (scope.isActive && !controller.isTransCancelled) {
                    val fileBytes = reader.readSuspend(jobId, offset)
                    if (fileBytes.isEmpty()) {
                        break
                    }
                    // Progress counts the block being sent. For example, with a total length of
                    // 4096 and a 1024-byte block at offset 1024, this gives 2048 / 4096 * 100 =
                    // 50.
                    progress = ((offset + fileBytes.size).toDouble() / totalLength * 100).toInt()
                    // The digest is updated once per block read, before sending, so resends never
                    // add the same bytes to the hash twice.
                    digest.update(fileBytes)
                    var response = withTimeoutOrNull(controller.packetTimeout) {
                        controller.sendFileBlock(blockId, fileBytes)
                    }
                    var retryCount = 0
                    // A block counts as delivered when the device acknowledges this block id as OK or as a repeat
                    while (!((response?.code == BlockStatus.OK || response?.code == BlockStatus.PACK_REPEAT)
                                && response.blockId.toInt() == blockId)
                    ) {
                        // One block gets at most 1 + maxRetryCount tries. With maxRetryCount 3,
                        // that is one send and three resends before the whole transfer gives up.
                        if (retryCount >= controller.maxRetryCount) {
                            Log2.debug(
                                "transmit error,code:${response?.code},blockId:${response?.blockId},currentId:$blockId",
                                "SIYIUdpTransController"
                            )
                            isSuccess = false
                            break@transLoop
                        }
                        response = withTimeoutOrNull(controller.packetTimeout) {
                            controller.resendFileBlock(blockId, fileBytes)
                        }
                        retryCount++
                    }
                    controller.progressFlow?.emit(TransFileProgress(TransFileStatus.TRANSMITTING, progress))
                    blockId++
                    offset += fileBytes.size
                }
                // A null hex result falls back to an empty string.
                md5Sum = ByteArrayUtils.toHexString(digest.digest())?.lowercase(Locale.ROOT) ?: ""
            }

            // Only the block path clears isSuccess. A cancel flag set during either path also ends
            // here with FAILED.
            if (!isSuccess || controller.isTransCancelled) {
                controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, progress))
                return
            }

            var isMD5Matched = false
            if (controller.fileTransConfig?.fileTransType == FileTransType.FTP) {
                val telnetClient = TelnetClientFactory.createClient(controller.host, 23, "debug", "<TELNET_PASSWORD>")
                Log2.info("telnetConsoleClient:$telnetClient", "SIYIUdpTransController")
                val remotePath = "/data/ota/$fileName"
                var remoteMD5Result: Result<String>? = null
                // Up to five fetches of five seconds each, with a one-second pause between them. A
                // null client makes every attempt yield null.
                for (attempt in 1..5) {
                    Log2.info("Attempt $attempt/5: Fetching remote MD5...", "SIYIUdpTransController")
                    remoteMD5Result = withTimeoutOrNull(5000L) { telnetClient?.getFileMd5(remotePath, 5000, "# ") }
                    if (remoteMD5Result != null) {
                        Log2.info("Attempt $attempt: Successfully received response.", "SIYIUdpTransController")
                        break
                    }
                    if (attempt < 5) {
                        Log2.info("Attempt $attempt: Timeout or null result. Retrying in 1s...", "SIYIUdpTransController")
                        delay(1000L)
                    } else {
                        Log2.info("Max retries reached. Failed to fetch MD5.", "SIYIUdpTransController")
                    }
                }
                Log2.info(
                    "telnetConsoleClient:$telnetClient, remoteMD5Result:$remoteMD5Result",
                    "SIYIUdpTransController"
                )
                if (remoteMD5Result == null) {
                    Log2.debug("MD5 fetch result is null after 5 attempts (Timeout).", "SIYIUdpTransController")
                } else {
                    remoteMD5Result.onSuccess { remoteMD5 ->
                        Log2.info("remoteMD5:$remoteMD5", "SIYIUdpTransController")
                        // Only the remote hash is lowercased here. The FTP md5Sum is compared
                        // exactly as the upload returned it.
                        isMD5Matched = remoteMD5.lowercase(Locale.ROOT) == md5Sum
                    }.onFailure {
                        Log2.info("get remote md5 failed:${it.message}", "SIYIUdpTransController")
                    }
                }
                telnetClient?.disconnect()
            } else {
                var completeCode: BlockStatus? = null
                // Up to ten completion requests of one second each. The first non-null code ends
                // the retries.
                for (attempt in 1..10) {
                    completeCode = withTimeoutOrNull(1000L) {
                        controller.completeTransRequest(totalLength, md5Sum)
                    }
                    if (completeCode != null) {
                        break
                    }
                }
                // Only OK passes. Any other code, or null after ten timeouts, counts as a
                // mismatch.
                isMD5Matched = completeCode == BlockStatus.OK
            }

            if (!isMD5Matched) {
                Log2.debug(
                    "complete transmit error,isMD5Matched:$isMD5Matched,md5Sum:$md5Sum,fileLen:$totalLength,transTime:${System.currentTimeMillis() - startTime}",
                    "SIYIUdpTransController"
                )
                controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, progress))
                return
            }

            // For "fw.1.2.3.bin" the text after the first dot is "1.2.3.bin", which becomes
            // "1.2.3". For "fw.1.2.3-rc.bin" it is cut at the dash, which also gives "1.2.3". If
            // the remainder has neither a dash nor a dot, substring(0, -1) throws and the catch
            // block reports FAILED.
            val fileVersion = fileName.substringAfter(".")
            val fileVersionTemp = if (!fileVersion.contains("-")) {
                fileVersion.substring(0, fileVersion.lastIndexOf("."))
            } else {
                fileVersion.substringBefore("-")
            }
            controller.versionName = fileVersionTemp

            Log2.info(
                "complete transmit success,md5Sum:$md5Sum,fileLen:$totalLength,transTime:${System.currentTimeMillis() - startTime}",
                "SIYIUdpTransController"
            )

            controller.progressFlow?.emit(TransFileProgress(TransFileStatus.COMPLETE, progress))
        } catch (e: Exception) {
            e.printStackTrace()

            // Any exception in the try block, including those thrown by checkNotNull and the
            // version parsing, is reported as FAILED with zero progress.
            controller.progressFlow?.emit(TransFileProgress(TransFileStatus.FAILED, 0))
        } finally {
            // Releases the reader on every exit from the try block, whether by return, by
            // completing normally or by exception.
            reader.release()
        }

    }

}
