package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.port.UsbBulkPort
import okio.Buffer
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortSourceSinkTest {

    /** A flight controller's USB bulk link: reads are served from [incoming] (0 = nothing yet), writes recorded. */
    private class Link(val incoming: ArrayDeque<Int>) : UsbDeviceConnection(null) {
        val written = ArrayList<ByteArray>()
        var requested = 0
        override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
            if (endpoint == null) { written += buffer.copyOf(length); return length }
            requested = length
            val n = incoming.removeFirstOrNull() ?: return -1
            for (i in 0 until n) buffer[i] = i.toByte()
            return n
        }
    }

    @Test
    fun framesCrossTheUsbLinkThroughTheOkioSourceAndSink() {
        val link = Link(ArrayDeque(listOf(17, 0)))
        val port = UsbBulkPort(link, UsbEndpoint(0x81, 2, 64, 0), null)

        val sink = PortSink(port).buffer()
        sink.write(byteArrayOf(0xFD.toByte(), 9, 0, 0, 1)).flush()
        assertArrayEquals(byteArrayOf(0xFD.toByte(), 9, 0, 0, 1), link.written.single())

        val source = PortSource(port)
        val got = Buffer()
        assertEquals(17L, source.read(got, 20_000))
        // at most 8192 bytes are asked of the port per read
        assertEquals(8192, link.requested)
        // nothing yet reads as 0, a failed transfer as the end of the stream
        assertEquals(0L, source.read(got, 10))
        assertEquals(-1L, source.read(got, 10))
        assertEquals(17L, got.size)
    }
}
