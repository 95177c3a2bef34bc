/*
 * Runs a whole firmware upgrade over a USB bootloader link as one suspend function. It publishes
 * each stage to the shared state flow so that observers can follow progress. The steps run in
 * order on the same client: parse the image, read board info, check the board id, erase, stream
 * 252-byte frames while accumulating a CRC, extend that CRC over the unwritten flash, compare it
 * with the board's checksum, then reboot. Every failure sets an error state and returns early, so
 * the flow's last value is the outcome.
 */
package biz.selrevio.core.flycontrol.upgrade

import app.log.Log2
import biz.selrevio.client.flycontrol.bootloader.UsbFlashController
import biz.selrevio.protocol.flycontrol.bootloader.FirmwareImage
import biz.selrevio.protocol.flycontrol.bootloader.FirmwareParser
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

// Parses the firmware file, writes it to the board in chunks, pads the rest of the flash
// with 0xFF to compare the CRC with the board's one and finally reboots the board.
suspend fun firmwareUpgradeContinuation(
    flow: MutableStateFlow<UpgradeState>,
    config: UpgradeConfig,
    client: UsbFlashController,
) {
    flow.value = UpgradeState.Parsing
    // The cast sits outside the try, so config must be a UsbUpgradeTarget; a missing file or any
    // parse exception gives a null image.
    val image = (config as UsbUpgradeTarget).let { usb ->
        val file = File(usb.filePath)
        if (!file.exists()) {
            null
        } else {
            try {
                // Only apj and px4 files can carry a board id; any other extension is read as a
                // raw bin with a null id, which skips the hardware check below.
                when (file.extension.lowercase()) {
                    "apj", "px4" -> FirmwareParser.parseApj(file)
                    else -> FirmwareImage(null, FirmwareParser.parseBin(file.readBytes()))
                }
            } catch (e: Exception) {
                Log2.error("Firmware parse failed: ${e.message}", "FlightFirmwareParser")
                null
            }
        }
    }
    // An image that parsed but holds no bytes is rejected the same way as a failed parse.
    if (image == null || image.data == null || image.data.isEmpty()) {
        flow.value = InvalidFirmware("Parse failed")
        return
    }

    flow.value = UpgradeState.Connecting
    val info = client.readFirmwareInfo()
    Log2.debug("boardInfo:$info", "FlightFirmwareUpgrade")
    if (info == null) {
        flow.value = UnknownUpgradeError("Connect/Sync failed")
        return
    }

    flow.value = UpgradeState.Checking
    // The value -1 marks an image without a board id and accepts any board.
    val imageBoardId = image.boardId ?: -1
    // A board reporting id 255 also accepts images built for id 9.
    if (imageBoardId != -1 && (info.boardId != imageBoardId && !(info.boardId == 255 && imageBoardId == 9))) {
        Log2.debug("Hardware mismatch! Board:${info.boardId}, imageId:$imageBoardId", "FlightFirmwareUpgrade")
        flow.value = InvalidFirmware("Hardware ID mismatch!")
        return
    }

    flow.value = UpgradeState.Erasing
    delay(100)
    if (!client.eraseAndAwait(image.data.size)) {
        flow.value = UpgradeState.EraseFailed
        return
    }
    Log2.debug("Erase finished, stabilizing connection...", "FlightFirmwareUpgrade")
    delay(500)

    // Probes the bootloader five times, waiting after every failed probe.
    repeat(5) { if (!client.probeBootloader()) delay(100) }
    flow.value = Programming(0)
    client.setAddress()

    val data = image.data
    val maxLen = 252
    // This is a ceiling division, so the last chunk may be short: 1000 bytes gives (1000 + 251) /
    // 252 = 4 chunks, the last one holding 244 bytes.
    val totalChunks = (data.size + maxLen - 1) / maxLen
    var globalCrc = 0
    var bytesSent = 0L

    for (i in 0 until totalChunks) {
        val start = i * maxLen
        val chunk = data.copyOfRange(start, minOf(start + maxLen, data.size))

        var success = false
        // Each chunk gets up to 3 write attempts, with a bootloader probe after every failed one.
        for (attempt in 0 until 3) {
            if (client.writeFrame(chunk)) {
                success = true
                break
            } else {
                client.probeBootloader()
            }
        }
        if (!success) {
            Log2.debug("Permanent failure at chunk $i", "FlightFirmwareUpgrade")
            flow.value = UpgradeState.WriteFailed
            return
        }

        // The CRC only advances after a chunk is accepted, so it follows the same byte order as
        // the data written to flash.
        globalCrc = FirmwareParser.updateCrc(globalCrc, chunk)
        bytesSent += chunk.size
        // The percentage is truncated: chunk index 1 of 3 gives (2 / 3) * 100 = 66.
        flow.value = Programming((((i + 1).toFloat() / totalChunks) * 100).toInt())
    }

    // The board computes its CRC over the whole flash, so the unwritten rest counts as 0xFF.
    val totalFlashCapacity = info.flashSize.toLong()
    // When the image already fills the flash or exceeds it, no padding is added.
    if (bytesSent < totalFlashCapacity) {
        val remainingToPad = totalFlashCapacity - bytesSent
        val padUnit = byteArrayOf(0xFF.toByte())
        val largeUnit = ByteArray(1024) { 0xFF.toByte() }
        Log2.debug("Padding Start: remaining=$remainingToPad", "FlightFirmwareUpgrade")
        var tempRemaining = remainingToPad
        // For example, 2050 remaining bytes are folded in as two 1024-byte blocks, then two single
        // bytes.
        while (tempRemaining >= 1024) {
            globalCrc = FirmwareParser.updateCrc(globalCrc, largeUnit)
            tempRemaining -= 1024
            bytesSent += 1024
        }
        while (tempRemaining > 0) {
            globalCrc = FirmwareParser.updateCrc(globalCrc, padUnit)
            tempRemaining -= 1
            bytesSent += 1
        }
        Log2.debug("Padding End: Final bytesSent=$bytesSent, CRC=${Integer.toHexString(globalCrc)}", "FlightFirmwareUpgrade")
    }

    delay(500)
    flow.value = UpgradeState.Checking

    val hardwareCrc = client.readChecksum()
    // A null checksum skips verification; the code syncs instead and still goes on to reboot.
    if (hardwareCrc != null) {
        if (hardwareCrc == globalCrc) {
            Log2.debug("Verification Perfect! CRC matches local calculation.", "FlightFirmwareUpgrade")
        } else {
            Log2.error("CRC Mismatch! Hardware: $hardwareCrc, Local: $globalCrc", "FlightFirmwareUpgrade")
            flow.value = UnknownUpgradeError("CRC mismatch")
            return
        }
    } else {
        client.sync()
    }
    Log2.debug("Local Calculated CRC: $globalCrc", "FlightFirmwareUpgrade")

    client.probeBootloader()
    delay(100)

    // Done is set only if the reboot call succeeds.
    if (client.reboot()) flow.value = UpgradeState.Done
    else flow.value = UnknownUpgradeError("reboot failed")
}
