/*
 * Drives a byte-level bootloader protocol over the session of a UsbFlashController. Each request
 * is an opcode, any arguments, then EOC, sent with sendData, and the reply is read back with
 * sendCommand. awaitAck checks for an INSYNC, OK reply and is shared by erase, address, probe and
 * frame writes. queryValue and readChecksum instead read a 4-byte integer that comes before that
 * pair. The methods reach the session by casting this to UsbFlashController, and readFirmwareInfo
 * needs probeBootloader to succeed before it queries values.
 */
package biz.selrevio.client.flycontrol.bootloader

import biz.selrevio.protocol.flycontrol.bootloader.BoardInfo
import kotlinx.coroutines.delay
import app.log.Log2 as Loger
import util.readInt
import util.toHex

abstract class BootloaderClientBase {

    companion object {
        private const val TAG = "BootloaderClient"
        private const val SYNC: Byte = 0x21
        private const val EOC: Byte = 0x20
        private const val INSYNC: Byte = 0x12
        private const val OK: Byte = 0x10
        private const val GET_DEVICE: Byte = 0x22
        private const val CHIP_ERASE: Byte = 0x23
        private const val CHIP_VERIFY: Byte = 0x24
        private const val PROG_MULTI: Byte = 0x27
        private const val GET_CRC: Byte = 0x29
        private const val REBOOT: Byte = 0x30
        private const val INFO_BL_REV: Byte = 0x01
        private const val INFO_BOARD_ID: Byte = 0x02
        private const val INFO_FLASH_SIZE: Byte = 0x04
    }

    /**
     * Erase the chip and await acknowledgment
     */
    suspend fun eraseAndAwait(sizeBytes: Int): Boolean {
        // 20 s base timeout plus 4 s per full MiB
        val timeout = (sizeBytes / 1048576).toLong() * 4000L + 20000L
        (this as UsbFlashController).session.sendData(byteArrayOf(CHIP_ERASE, EOC))

        // The timeout grows in whole MiB steps, so 2097152 bytes gives 2 * 4000 + 20000 = 28000
        // ms, and anything under 1 MiB gets 20000 ms.
        return awaitAck(timeout)
    }

    /// 读取固件信息
    suspend fun readFirmwareInfo(): BoardInfo? {
        if (!probeBootloader()) return null

        // Each query returns -1 when the reply is short or lacks INSYNC, OK.
        val revision = queryValue(INFO_BL_REV)
        val boardId = queryValue(INFO_BOARD_ID)
        val flashSize = queryValue(INFO_FLASH_SIZE)

        // Only revision and board id are rejected on -1, so a flashSize of -1 still reaches
        // BoardInfo.
        if (revision == -1 || boardId == -1) return null

        // Board id 9 is reported as 0xFF when revision is at least 5 and flash exceeds 1032192
        // bytes. For example, 9, 5 and 2080768 give 0xFF, while 9, 4 and 2080768 keep 9.
        val adjustedBoardId = if (boardId == 9 && revision >= 5 && flashSize > 1032192) 0xFF else boardId

        return BoardInfo(
            adjustedBoardId,
            revision,
            flashSize
        )
    }

    /**
     * Read the checksum from the bootloader
     */
    suspend fun readChecksum(): Int? {
        (this as UsbFlashController).session.sendData(byteArrayOf(GET_CRC, EOC))
        // response will be 4 bytes of crc followed by sync and ok
        val response = (this as UsbFlashController).session.sendCommand(6, 3000)
        // The first four bytes become the checksum whenever at least four arrived, and the
        // trailing two bytes are not inspected.
        return if (response.size > 3) {
            readInt(response, 0, 4)
        } else {
            null
        }
    }

    /**
     * Query a bootloader value by info ID
     */
    suspend fun queryValue(infoId: Byte): Int {
        (this as UsbFlashController).session.sendData(byteArrayOf(GET_DEVICE, infoId, EOC))
        val result = (this as UsbFlashController).session.sendCommand(6, 1000)
        // The reply layout is bytes 0 to 3 for the value and bytes 4 and 5 for INSYNC and OK.
        return if (result.size >= 6 &&
            result[4] == INSYNC &&
            result[5] == OK
        ) {
            readInt(result, 0, 4)
        } else {
            -1
        }
    }

    /**
     * Reboot the MCU
     */
    suspend fun reboot(): Boolean {
        // No acknowledgement is read, so true only means the command was sent and the delays
        // finished. Any exception gives false.
        return try {
            (this as UsbFlashController).session.sendData(byteArrayOf(REBOOT, EOC))
            delay(50)

            Loger.debug("Reboot command sent, waiting for MCU reset...", TAG)
            delay(1000) // Wait 1 second for MCU to reset and become available

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Set the address to use for octect writes
     */
    suspend fun setAddress(): Boolean {
        val addr = 0
        (this as UsbFlashController).session.sendData(byteArrayOf(CHIP_VERIFY, EOC))

        val res = awaitAck(1000)
        if (!res) {
            Loger.debug("Set address to $addr failed", TAG)
        }
        return res
    }

    /**
     * Probe the bootloader without sync
     * try pinging a few times
     */
    suspend fun probeBootloader(): Boolean {
        val probeCommand = byteArrayOf(SYNC, EOC)
        // Each of the five attempts waits up to 1000 ms, so a silent device costs about 5 s before
        // false.
        for (i in 0 until 5) {  // retry 5 times
            (this as UsbFlashController).session.sendData(probeCommand)
            if (awaitAck(1000)) {
                return true
            }
        }
        return false
    }

    suspend fun sync(): Boolean {
        (this as UsbFlashController).session.sendData(byteArrayOf(SYNC, EOC))

        val response = (this as UsbFlashController).session.sendCommand(2, 1000)

        return if (response.size >= 2 &&
            response[0] == INSYNC &&
            response[1] == OK
        ) {
            true
        } else {
            false
        }
    }

    suspend fun awaitAck(timeout: Long): Boolean {
        // At most two bytes are requested, and a shorter reply counts as failure.
        val response = (this as UsbFlashController).session.sendCommand(2, timeout) //2个字节
        Loger.debug("checkResponse readSync res: " + response.toHex())

        if (response.size >= 2 &&
            response[0] == INSYNC &&
            response[1] == OK
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Write a frame of data
     */
    suspend fun writeFrame(data: ByteArray): Boolean {
        // The frame is PROG_MULTI, one length byte taken from data.size, the payload, then EOC.
        val packet = byteArrayOf(PROG_MULTI, data.size.toByte()) + data + EOC
        (this as UsbFlashController).session.sendData(packet)
        val res = awaitAck(1000)
        if (!res) {
            (this as UsbFlashController).session.sendData(byteArrayOf(EOC))
        }
        return res
    }
}
