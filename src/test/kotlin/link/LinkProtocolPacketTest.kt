/*
 * Builds one LinkProtocolPacket and checks its byte layout field by field: a 32-bit magic, a flag
 * byte, a 16-bit data length, the sequence number, the command id, a CRC32 over the first ten
 * bytes, the data, and a final CRC32 over everything before it.
 */
package link

import android.app.Application
import biz.selrevio.protocol.camera.siyi.CrcUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkProtocolPacketTest {

    /**
     * Reads four bytes at i as a little-endian int. Masking each byte keeps a negative byte from
     * setting high bits.
     */
    private fun u32(b: ByteArray, i: Int) = (0..3).fold(0) { acc, k -> acc or ((b[i + k].toInt() and 0xFF) shl (8 * k)) }

    @Test
    fun linkFrameCarriesMagicFlagsAndBothCrcs() {
        val data = byteArrayOf(9, 8, 7, 6, 5)
        val frame = LinkProtocolPacket().apply {
            needAck = true
            commandId = 45
            sequenceNumber = 300
            setData(data)
        }.toBytes()
        // 18 framing bytes: 14 before the data and 4 of trailing CRC.
        assertEquals(18 + data.size, frame.size)
        assertEquals(LinkProtocolPacket.COMMAND_ID.toInt(), u32(frame, 0))
        // With needAck set, the flag byte reads 2.
        assertEquals(2, frame[4].toInt())
        assertEquals(data.size, frame[5].toInt() or (frame[6].toInt() shl 8))
        // 300 is 0x012C: the low byte 0x2C needs the mask, and the high byte 1 is already
        // positive.
        assertEquals(300, (frame[7].toInt() and 0xFF) or (frame[8].toInt() shl 8))
        assertEquals(45, frame[9].toInt())
        assertEquals(CrcUtils.crc32(10, frame), u32(frame, 10))
        assertArrayEquals(data, frame.copyOfRange(14, 14 + data.size))
        assertEquals(CrcUtils.crc32(14 + data.size, frame), u32(frame, 14 + data.size))
    }
}
