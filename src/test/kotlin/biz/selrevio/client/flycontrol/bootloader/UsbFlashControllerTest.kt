package biz.selrevio.client.flycontrol.bootloader

import android.app.Application
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import java.util.zip.CRC32
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stand-in for a flight controller in its bootloader, reached over the USB bulk link (the
 * UsbDeviceConnection that UsbBulkPort drives): it keeps a flash memory and answers the bootloader
 * commands the client sends (sync, device info, chip erase, address reset, multi-byte program,
 * CRC, reboot), each with INSYNC and OK, or INSYNC INVALID for a write past the end of the flash.
 */
class BootloaderBoard(private val boardId: Int, private val revision: Int, flashSize: Int) : UsbDeviceConnection(null) {
    val flash = ByteArray(flashSize) { 0x5A }
    var address = 0
    var rebooted = false
    val commands = ArrayList<Int>()
    private val out = ArrayDeque<Byte>()

    private fun reply(vararg bytes: Int) = bytes.forEach { out.addLast(it.toByte()) }
    private fun replyInt(v: Int) = reply(v and 0xFF, (v shr 8) and 0xFF, (v shr 16) and 0xFF, (v ushr 24) and 0xFF)

    override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
        if (endpoint == null) { // the write endpoint: one command
            val cmd = buffer[0].toInt() and 0xFF
            commands += cmd
            when (cmd) {
                0x21 -> reply(0x12, 0x10)
                0x22 -> { replyInt(when (buffer[1].toInt()) { 1 -> revision; 2 -> boardId; else -> flash.size }); reply(0x12, 0x10) }
                0x23 -> { flash.fill(0xFF.toByte()); address = 0; reply(0x12, 0x10) }
                0x24 -> { address = 0; reply(0x12, 0x10) }
                0x27 -> {
                    val n = buffer[1].toInt() and 0xFF
                    if (address + n > flash.size) reply(0x12, 0x13)
                    else { buffer.copyInto(flash, address, 2, 2 + n); address += n; reply(0x12, 0x10) }
                }
                0x29 -> { replyInt(CRC32().apply { update(flash) }.value.toInt()); reply(0x12, 0x10) }
                0x30 -> rebooted = true
            }
            return length
        }
        if (out.isEmpty()) return -1
        var n = 0
        while (n < length && out.isNotEmpty()) buffer[n++] = out.removeFirst()
        return n
    }
}

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsbFlashControllerTest {

    private fun controller(board: BootloaderBoard) =
        UsbFlashController(board, UsbEndpoint(0x81, 2, 64, 0), null)

    @Test
    fun flashesAnImageThroughTheBootloader() = runBlocking {
        // board 9 with a bootloader of revision 5 and more than 1032192 bytes of flash reads as 0xFF
        val board = BootloaderBoard(9, 5, 2 * 1024 * 1024)
        val client = controller(board)

        val info = client.readFirmwareInfo()!!
        assertEquals(0xFF, info.boardId)
        assertEquals(5, info.bootloaderVersion)
        assertEquals(board.flash.size, info.flashSize)

        assertTrue(client.eraseAndAwait(600))
        assertTrue(client.setAddress())
        val image = ByteArray(600) { (it * 7).toByte() }
        for (start in image.indices step 252) {
            assertTrue(client.writeFrame(image.copyOfRange(start, minOf(start + 252, image.size))))
        }
        assertArrayEquals(image, board.flash.copyOf(600))
        assertEquals(0xFF.toByte(), board.flash[600])

        assertEquals(CRC32().apply { update(board.flash) }.value.toInt(), client.readChecksum())
        assertTrue(client.sync())
        assertTrue(client.reboot())
        assertTrue(board.rebooted)
    }

    @Test
    fun aSilentBoardGivesNoFirmwareInfoAfterFiveProbes() = runBlocking {
        // a board that takes every command and never answers
        val silent = object : UsbDeviceConnection(null) {
            var probes = 0
            override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
                if (endpoint == null) { if (buffer[0].toInt() == 0x21) probes++; return length }
                return -1
            }
        }
        assertEquals(null, UsbFlashController(silent, UsbEndpoint(0x81, 2, 64, 0), null).readFirmwareInfo())
        assertEquals(5, silent.probes)
    }

    @Test
    fun aRejectedFrameIsClosedWithEndOfCommand() = runBlocking {
        val board = BootloaderBoard(50, 5, 16)
        val client = controller(board)
        assertEquals(50, client.readFirmwareInfo()!!.boardId)
        assertFalse(client.writeFrame(ByteArray(20)))
        assertEquals(listOf(0x27, 0x20), board.commands.takeLast(2))
    }
}
