package biz.selrevio.protocol.camera.siyi

import android.app.Application
import app.camera.LoadState
import app.camera.StreamType
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraCommandFramingTest {

    private fun u8(frame: ByteArray, i: Int) = frame[i].toInt() and 0xFF
    private fun le(frame: ByteArray, from: Int, n: Int) = (0 until n).fold(0) { acc, k -> acc or (u8(frame, from + k) shl (8 * k)) }

    /** The same builder call frames the gimbal's common protocol: 0xAA head, V3 header, CRC-16 closing the frame. */
    @Test
    fun gimbalCommandIsFramedWholeWithItsChecksumLast() {
        val builder: CameraCommandBuilder = SiyiCameraCommand(SiyiProtocolVersion.V3)
        val frame = builder.withCameraSettings(LoadState.LOAD).toBytes()

        assertEquals(15, frame.size)                       // 14 bytes of header and checksum, 1 of data
        assertEquals(0xAA, u8(frame, 0))
        assertEquals(1, le(frame, 3, 2))                   // V3 two-byte length
        assertEquals(CrcUtils.crc8(5, frame), u8(frame, 5))
        assertEquals(CheckVerifyCodeResponseType.CAMERA.value, u8(frame, 9))
        assertEquals(22, u8(frame, 10))
        assertEquals(174, u8(frame, 11))
        assertEquals(1, u8(frame, 12))                     // LOAD
        assertEquals(CrcUtils.crc16(13, frame), le(frame, 13, 2))
    }

    /** A builder that last framed a gimbal command (message type 17, to the gimbal) sends the key request to the camera. */
    @Test
    fun keyRequestAfterAGimbalCommandGoesToTheCamera() {
        val builder: CameraCommandBuilder = SiyiCameraCommand(SiyiProtocolVersion.V3)
        builder.withHome()
        val frame = builder.withKey(1).toBytes()

        assertEquals(CheckVerifyCodeResponseType.CAMERA.value, u8(frame, 9))
        assertEquals(22, u8(frame, 10))
        assertEquals(241, u8(frame, 11))
    }

    /** The inner protocol: four-byte magic, command at 11, CRC-32 of the header at 12, data at 16, CRC-32 last. */
    @Test
    fun innerCommandCarriesItsHeaderAndFrameChecks() {
        val builder: CameraCommandBuilder = SiyiCameraRequest()
        val frame = builder.withCameraSettings(LoadState.UNLOAD).toBytes()

        assertEquals(21, frame.size)
        assertEquals(0xBBAA6655L, le(frame, 0, 4).toLong() and 0xFFFFFFFFL)
        assertEquals(1, le(frame, 5, 4))
        assertEquals(174, u8(frame, 11))
        assertEquals(SiyiPacketCodec.computeCrc(12, frame), le(frame, 12, 4))
        assertEquals(0, u8(frame, 16))                     // UNLOAD
        assertEquals(SiyiPacketCodec.computeCrc(17, frame), le(frame, 17, 4))
    }

    /** V0 frames carry no sequence or message type, so they are 4 bytes shorter; the sub stream sends as its own id. */
    @Test
    fun v0SubStreamCommandIsShorterAndSentFromTheSubStream() {
        val frame = SiyiCameraCommand(SiyiProtocolVersion.V0, StreamType.Sub).withCameraSettings(LoadState.LOAD).toBytes()

        assertEquals(11, frame.size)
        assertEquals(1, u8(frame, 3))                      // one-byte length
        assertEquals(CheckVerifyCodeResponseType.ParamAdToolSub.value, u8(frame, 5))
        assertEquals(CheckVerifyCodeResponseType.CAMERA.value, u8(frame, 6))
        assertEquals(174, u8(frame, 7))
        assertEquals(CrcUtils.crc16(9, frame), le(frame, 9, 2))
    }
}
