/*
 * Sends the firmware file name to an ESC node as a begin-firmware-update request and suspends
 * until a reply arrives. It stores a new deferred in upgradeJob, builds frames from the name,
 * launches their sending in the controller's scope, and returns whatever value that deferred
 * receives.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.core.flycontrol.dronecan.UavCanFrameBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import messages.UpgradeCommand
import messages.UpgradeResult

object FirmwarePathSender {

    suspend fun send(escController: EscController, destNodeId: Int): UpgradeResult? {
        escController.upgradeJob = CompletableDeferred()

        val transferCounters = UavCanFrameBuilder.transferCounters

        // Characters outside 0..127 are dropped, so "fw_é.bin" becomes the 7 bytes of "fw_.bin".
        val path = escController.firmwareFileName
            .filter { it.code in 0..127 }
            .map { it.code.toByte() }
            .toByteArray()

        // The limit applies to the filtered bytes; a longer name falls through to the exception
        // below.
        if (path.size <= 200) {
            val pathParams = mutableListOf<UByte>()
            pathParams.add(127.toUByte())
            for (b in path) {
                pathParams.add(b.toUByte())
            }
            val frames = UavCanFrameBuilder.buildFrames(destNodeId, UpgradeCommand.BEGIN_FIRMWARE_UPDATE.value, ArrayList(pathParams.map { types.ByteValue(it.toByte()) }), UavCanFrameBuilder.nextTransferId(UpgradeCommand.BEGIN_FIRMWARE_UPDATE.value, destNodeId), true, 16)
            // Sending runs as its own coroutine, so this one can start awaiting the reply at once.
            escController.scope.launch { FrameSendingCoroutine(frames, escController)() }
            return escController.upgradeJob!!.await()
        }

        throw IllegalArgumentException("Path is too long for UAVCAN protocol")
    }
}
