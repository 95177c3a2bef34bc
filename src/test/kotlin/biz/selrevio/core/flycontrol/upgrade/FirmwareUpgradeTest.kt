/*
 * Drives firmwareUpgradeContinuation end to end against Px4Bootloader, a fake USB connection that
 * keeps a flash array and answers one-byte opcodes. Each test builds a .bin or .apj file, runs the
 * upgrade through UsbFlashController, and checks the final UpgradeState together with the fake's
 * flash contents and reboot flag. The flash starts filled with 0x5A, and only the erase opcode
 * sets every byte to 0xFF. An untouched 0x5A array therefore proves that a refused file never
 * reached the erase step. Replies pile up in one FIFO and each read drains from its front, so
 * answers come back in the order the commands were sent.
 */
package biz.selrevio.core.flycontrol.upgrade

import android.app.Application
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.client.flycontrol.bootloader.UsbFlashController
import java.io.File
import java.util.Base64
import java.util.zip.Deflater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import manufacture.Manufacturer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stand-in for a flight controller in its PX4/ArduPilot bootloader on the USB bulk link: it keeps a flash
 * memory and answers sync, device info, chip erase, address reset, multi-byte program, CRC (the
 * bootloader's own CRC-32 over the whole flash: reflected 0xEDB88320, starting at 0, no final inversion)
 * and reboot, each with INSYNC OK.
 */
private class Px4Bootloader(private val boardId: Int, flashSize: Int) : UsbDeviceConnection(null) {
    /**
     * The 0x5A fill lets a test tell a board that was never erased from one erased to 0xFF.
     */
    val flash = ByteArray(flashSize) { 0x5A }
    /**
     * Write cursor for the program opcode. It advances by each chunk's length and goes back to 0
     * on erase and on address reset.
     */
    var address = 0
    var rebooted = false
    /**
     * Reply bytes waiting to be read, oldest first.
     */
    private val out = ArrayDeque<Byte>()

    private fun reply(vararg bytes: Int) = bytes.forEach { out.addLast(it.toByte()) }
    /**
     * Queues the int little-endian: for example, 0x01020304 goes out as 04 03 02 01.
     */
    private fun replyInt(v: Int) = reply(v and 0xFF, (v shr 8) and 0xFF, (v shr 16) and 0xFF, (v ushr 24) and 0xFF)

    /**
     * Feeds every flash byte, erased tail included, through a bit-by-bit table-less CRC-32 step.
     * The state starts at 0 and is returned as is.
     */
    private fun crc(): Int {
        var state = 0
        for (b in flash) {
            var c = (state xor b.toInt()) and 0xFF
            repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1 }
            state = c xor (state ushr 8)
        }
        return state
    }

    /**
     * A null endpoint marks a write, decoded from buffer[0] as a command; any other endpoint is a
     * read that drains queued reply bytes into buffer.
     */
    override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
        if (endpoint == null) {
            when (buffer[0].toInt() and 0xFF) {
                0x21 -> reply(0x12, 0x10)
                // The second byte picks the value returned: 1 gives a fixed 5, 2 the board id,
                // anything else the flash size.
                0x22 -> { replyInt(when (buffer[1].toInt()) { 1 -> 5; 2 -> boardId; else -> flash.size }); reply(0x12, 0x10) }
                0x23 -> { flash.fill(0xFF.toByte()); address = 0; reply(0x12, 0x10) }
                0x24 -> { address = 0; reply(0x12, 0x10) }
                0x27 -> {
                    // The chunk length is the unsigned second byte, and the data follows from byte
                    // 2. A chunk running past the end of flash makes copyInto throw.
                    val n = buffer[1].toInt() and 0xFF
                    buffer.copyInto(flash, address, 2, 2 + n); address += n; reply(0x12, 0x10)
                }
                0x29 -> { replyInt(crc()); reply(0x12, 0x10) }
                // The reboot opcode queues no reply; it only sets the flag the tests check.
                0x30 -> rebooted = true
            }
            // Every write reports its full length as sent, including unknown opcodes, which are
            // ignored.
            return length
        }
        // With nothing queued, a read returns a negative count, as bulkTransfer does on failure.
        if (out.isEmpty()) return -1
        var n = 0
        while (n < length && out.isNotEmpty()) buffer[n++] = out.removeFirst()
        return n
    }
}

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpgradeTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Starts the state flow at Parsing and returns whatever state the continuation left when it
     * finished; the fake board serves as both connection and device.
     */
    private fun upgrade(board: Px4Bootloader, file: File): UpgradeState {
        val endpoint = UsbEndpoint(0x81, 2, 64, 0)
        val target = UsbUpgradeTarget(Manufacturer.BOOTLOADER, file.path, board, endpoint, Any())
        val state = MutableStateFlow<UpgradeState>(UpgradeState.Parsing)
        runBlocking { firmwareUpgradeContinuation(state, target, UsbFlashController(board, endpoint, null)) }
        return state.value
    }

    /**
     * One deflate call into a buffer 64 bytes larger than the image. cut then drops that many
     * bytes from the end of the compressed stream. TemporaryFolder.newFile refuses an existing
     * name, so a test can build only one such file.
     */
    private fun apj(boardId: Int, image: ByteArray, cut: Int = 0): File {
        val deflater = Deflater().apply { setInput(image); finish() }
        val buffer = ByteArray(image.size + 64)
        val compressed = buffer.copyOf(deflater.deflate(buffer) - cut)
        return tmp.newFile("fw.apj").apply {
            writeText("""{"board_id": $boardId, "image": "${Base64.getEncoder().encodeToString(compressed)}"}""")
        }
    }

    @Test
    fun flashesABinFileVerifiesTheCrcOfThePaddedFlashAndReboots() {
        // Board id 50 with 4096 bytes of flash; the 1001-byte image fills only the start of it.
        val board = Px4Bootloader(50, 4096)
        // 1001 bytes: four 252-byte frames, the image padded with 0xFF to whole words
        val image = ByteArray(1001) { (it * 13).toByte() }
        val file = tmp.newFile("fw.bin").apply { writeBytes(image) }

        assertEquals(UpgradeState.Done, upgrade(board, file))
        assertArrayEquals(image, board.flash.copyOf(1001))
        // Both the 0xFF padding and the earlier erase leave bytes 1001 to 4095 at 0xFF. The
        // bootloader's CRC covers all 4096 bytes, so this tail is part of what gets verified.
        assertTrue(board.flash.copyOfRange(1001, 4096).all { it == 0xFF.toByte() })
        assertTrue(board.rebooted)
    }

    @Test
    fun anApjBuiltForAnotherBoardIsRefusedBeforeErasing() {
        val board = Px4Bootloader(50, 4096)
        val result = upgrade(board, apj(51, ByteArray(600) { it.toByte() }))

        assertEquals(InvalidFirmware("Hardware ID mismatch!"), result)
        // The flash is still all 0x5A, so the erase opcode was never sent; the reboot flag shows
        // the board was not restarted either.
        assertTrue(board.flash.all { it == 0x5A.toByte() })
        assertFalse(board.rebooted)
    }

    @Test
    fun aTruncatedApjIsRefusedBeforeErasing() {
        val board = Px4Bootloader(50, 4096)
        // the compressed image loses its last 600 bytes, so only its start inflates
        val image = ByteArray(2000) { (it * it / 7).toByte() }
        val result = upgrade(board, apj(50, image, cut = 600))

        assertEquals(InvalidFirmware("Parse failed"), result)
        assertTrue(board.flash.all { it == 0x5A.toByte() })
    }

    @Test
    fun aMissingFileIsAnInvalidFirmware() {
        val board = Px4Bootloader(50, 4096)
        // The file is never created, so opening it fails; this ends in the same state as a corrupt
        // archive.
        assertEquals(InvalidFirmware("Parse failed"), upgrade(board, File(tmp.root, "none.bin")))
    }
}
