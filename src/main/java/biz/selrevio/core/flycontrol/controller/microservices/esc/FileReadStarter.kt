package biz.selrevio.core.flycontrol.controller.microservices.esc

import app.log.Log2
import biz.selrevio.core.flycontrol.dronecan.UavCanFrameBuilder
import kotlinx.coroutines.launch
import messages.FileErrorCode
import messages.FileReadRequest
import messages.UpgradeCommand
import upgrade.UpgradeStatus

/**
 * A “microservice” that answers a file read request. Using the Mavlink client, it reads the file
 * from the requested offset in blocks of 256 bytes and sends each block to the destination node.
 * Without a client it falls back to [EscController.upgradeFirmware].
 * A request answered with an error (a file other than the firmware) gets the error code alone.
 *
 * @property fileReadRequest The request whose offset the read starts from.
 * @property transferId The request's transfer id, which each answer carries.
 *
 */
class FileReadStarter(
    private val controller: EscController,
    private val fileReadRequest: FileReadRequest,
    private val destNodeId: Int,
    private val fileError: FileErrorCode,
    private val transferId: Int,
) {
    suspend fun start() {
        if (fileError != FileErrorCode.OK) {
            FrameSendingCoroutine(UavCanFrameBuilder.buildFrames(destNodeId, UpgradeCommand.FILE_READ.value,
                arrayListOf(types.ByteValue(fileError.value.toByte()), types.ByteValue((fileError.value ushr 8).toByte())),
                transferId, false, 16), controller)()
            return
        }
        val mavlinkClientInstance = controller.mavlinkClient
        if (mavlinkClientInstance != null) {
            // The job is stored on the client so that cancelJob after the last block stops this
            // read.
            mavlinkClientInstance.job = mavlinkClientInstance.scope.launch {
                biz.selrevio.client.flycontrol.can.mavlink.FirmwareBlockReader(
                    256, mavlinkClientInstance,
                    fileReadRequest.offset,
                ) { data: ByteArray, totalBytes: Int ->
                    controller.state = totalBytes
                    controller.postStatus(UpgradeStatus.TRANSFERRING, totalBytes)

                    val frames = UavCanFrameBuilder.buildFrames(
                        destNodeId,
                        UpgradeCommand.FILE_READ.value,
                        ArrayList(buildList {
                            // The error code comes first, little-endian: 0x0102 becomes 0x02,
                            // 0x01, followed by the block's bytes.
                            add((fileError.value and 0x00FF).toUByte())        // payload[0]: low byte
                            add(((fileError.value ushr 8) and 0x00FF).toUByte())
                            data.forEach { add(it.toUByte()) }
                        }.map { types.ByteValue(it.toByte()) }),
                        transferId,
                        false, 16
                    )
                    // Runs on the controller's scope, so the read callback does not wait for the
                    // frames to be sent.
                    controller.scope.launch {
                        FrameSendingCoroutine(frames, controller)()
                    }
                    Log2.debug("data.size:${data.size}, fileReadRequest.offset:${fileReadRequest.offset}, allsize:${controller.mavlinkClient!!.timestamp}", "EscController")
                    //最后一包
                    if (data.size < 256 ||
                        (fileReadRequest.offset + data.size >= controller.mavlinkClient!!.timestamp &&
                            controller.mavlinkClient!!.timestamp > 0)
                    ) {
                        // Reached on a block shorter than 256 bytes, or when offset plus block
                        // size reaches a positive timestamp. With timestamp 0, only a short block
                        // ends the transfer.
                        Log2.debug("transfer complete", "EscController")
                        controller.postStatus(UpgradeStatus.TRANSFERRED_SUCCEED, 100)
                        controller.mavlinkClient!!.cancelJob()
                    }
                }.read()
            }
        } else {
            // Without a Mavlink client, no blocks are read here.
            controller.upgradeFirmware()
        }
    }

}
