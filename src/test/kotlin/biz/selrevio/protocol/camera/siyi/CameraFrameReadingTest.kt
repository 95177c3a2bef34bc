/*
 * Each test builds a frame with a command builder and hands it to the codec reached through that
 * builder's companion, so builder and reader are checked against each other; one byte is then
 * changed or dropped to see the check fail.
 */
package biz.selrevio.protocol.camera.siyi

import android.app.Application
import app.camera.LoadState
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The camera link reads back what the builders frame: checks, declared length, resync after junk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFrameReadingTest {

    @Test
    fun gimbalFrameIsReadBackAndACorruptOneIsRejected() {
        val codec = SiyiCameraCommand.protocolVersion
        val frame = SiyiCameraCommand(SiyiProtocolVersion.V3).withCameraSettings(LoadState.LOAD).toBytes()

        assertTrue(codec.isValidPacket(frame))
        // 170 is 0xAA, the frame's one-byte head.
        assertEquals(170L, codec.parseHeader(frame))
        assertEquals(1, SiyiPacketCodec.getDataLength(frame, 14, SiyiProtocolVersion.V3))
        // 1 data byte plus 14 bytes of V3 framing gives the 15-byte frame.
        assertEquals(frame.size, SiyiPacketCodec.getPacketLength(1, 14, SiyiProtocolVersion.V3))
        // The two junk bytes are skipped and the frame is returned from its head on.
        assertArrayEquals(frame, codec.findNextHeader(byteArrayOf(0x11, 0x22) + frame))

        frame[12] = (frame[12] + 1).toByte()
        assertFalse(codec.isValidPacket(frame))
    }

    @Test
    fun innerFrameIsReadBackAndATruncatedOneIsRejected() {
        val codec = SiyiCameraRequest.COMMAND_INFO
        val frame = SiyiCameraRequest().withCameraSettings(LoadState.UNLOAD).toBytes()

        assertTrue(codec.isValidPacket(frame))
        // 3148506709 is 0xBBAA6655, the four-byte magic read as one value.
        assertEquals(3148506709L, codec.parseHeader(frame))
        assertFalse(codec.isValidPacket(frame.copyOf(frame.size - 1)))
    }
}
