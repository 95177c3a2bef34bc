/*
 * Drives BootloaderSession over UsbBulkPort with a fake UsbDeviceConnection, checking that writes
 * go out whole and that sendCommand gathers a reply split over several bulk transfers, giving an
 * empty result when too few bytes come before its timeout.
 */
package biz.selrevio.protocol.flycontrol.bootloader

import android.app.Application
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.port.UsbBulkPort
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootloaderSessionTest {

    /** The board's USB bulk link: replies come in pieces, writes are recorded. */
    private class Board(private val replies: ArrayDeque<ByteArray>) : UsbDeviceConnection(null) {
        val written = ArrayList<ByteArray>()
        override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
            // The port is built with a null write endpoint, so a null endpoint marks a write.
            if (endpoint == null) { written += buffer.copyOf(length); return length }
            // -1 once the queued replies run out, as a failed transfer.
            val reply = replies.removeFirstOrNull() ?: return -1
            reply.copyInto(buffer)
            return reply.size
        }
    }

    private val readEndpoint: UsbEndpoint = UsbEndpoint(0x81, 2, 64, 0)

    @Test
    fun readsTheWholeReplyAcrossSeveralTransfers() = runBlocking {
        // GET_SYNC answer INSYNC OK (0x12 0x10) after a board id word, in two pieces
        val board = Board(ArrayDeque(listOf(byteArrayOf(0x32, 0, 0), byteArrayOf(0, 0x12, 0x10))))
        val session = BootloaderSession(UsbBulkPort(board, readEndpoint, null))
        session.sendData(byteArrayOf(0x21, 0x20))
        assertArrayEquals(byteArrayOf(0x21, 0x20), board.written.single())
        // 6 is the total of both pieces (3 + 3); all six bytes come back as one array.
        assertArrayEquals(byteArrayOf(0x32, 0, 0, 0, 0x12, 0x10), session.sendCommand(6, 1000))
    }

    @Test
    fun aShortReplyGivesNothingAfterTheTimeout() = runBlocking {
        val board = Board(ArrayDeque(listOf(byteArrayOf(0x12))))
        val session = BootloaderSession(UsbBulkPort(board, readEndpoint, null))
        // With 1 byte queued against 2, the 50 ms call returns an empty array.
        assertEquals(0, session.sendCommand(2, 50).size)
    }
}
