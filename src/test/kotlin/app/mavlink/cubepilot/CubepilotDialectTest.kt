/*
 * Checks that CubepilotDialect reads MAVLink 2 frames written by the io.dronefleet library. Three
 * CubePilot messages and a heartbeat are written to a byte stream. They are read back in order
 * through a BufferedMavConnection, and each decoded message is cast to the type the dialect gives
 * it and compared with what was sent.
 */
package app.mavlink.cubepilot

import android.app.Application
import app.rcu.decode.UnsignedBox
import com.divpundir.mavlink.connection.BufferedMavConnection
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import io.dronefleet.mavlink.MavlinkConnection
import io.dronefleet.mavlink.cubepilot.CubepilotRawRc
import io.dronefleet.mavlink.cubepilot.HerelinkTelem
import io.dronefleet.mavlink.cubepilot.HerelinkVideoStreamInformation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CubepilotDialectTest {

    /**
     * Frames of the CubePilot messages 50001-50003 as the served MAVLink library writes them are read
     * through the app's CubepilotDialect (its CRC extras check each frame, its companions decode the
     * payloads); a common-dialect heartbeat among them is still known through the included dialect.
     */
    @Test
    fun readsCubepilotFramesAndCommonOnes() {
        val wire = ByteArrayOutputStream()
        // The empty input stream is never read; only the output side collects the frames.
        val writer = MavlinkConnection.create(ByteArrayInputStream(ByteArray(0)), wire)
        // Each raw byte is its index × 8, so the last one, at index 31, is 248. That value does
        // not fit a signed byte, which tests the unsigned read-back.
        writer.send2(1, 1, CubepilotRawRc.builder().rcRaw(ByteArray(32) { (it * 8).toByte() }).build())
        writer.send2(1, 1, HerelinkTelem.builder().rssi(200).snr(-12).rfFreq(2_400_000_000L)
            .linkBw(20_000_000).linkRate(8_000_000).cpuTemp(-5).boardTemp(41).build())
        writer.send2(1, 1, HerelinkVideoStreamInformation.builder().cameraId(1).status(1).framerate(30f)
            .resolutionH(1920).resolutionV(1080).bitrate(4_000_000).rotation(90)
            .uri("rtsp://127.0.0.1:8554/live").build())
        writer.send2(1, 1, io.dronefleet.mavlink.minimal.Heartbeat.builder().customMode(7).build())

        // The recorded bytes become the readable buffer, and the dialect decides which message
        // type each frame decodes to.
        val reader = BufferedMavConnection(Buffer().write(wire.toByteArray()), Buffer(), Closeable {}, CubepilotDialect.INSTANCE)

        val rc = reader.next().message as CubepilotFirmwareUpdateData
        assertEquals(32, rc.rcRaw.size)
        assertEquals(248.toByte(), UnsignedBox.byteOf(rc.rcRaw[31]))

        val telem = reader.next().message as CalibrationStateCollector
        // An rssi of 200 is above the signed byte range, so the stored value is masked with 0xFF
        // to read 200 again.
        assertEquals(200, telem.rssi.toInt() and 0xFF)
        assertEquals((-12).toShort(), telem.snr)
        // 2,400,000,000 exceeds Int.MAX_VALUE (2,147,483,647), so the field holds it as a negative
        // int, and masking with 0xFFFFFFFF restores it.
        assertEquals(2_400_000_000L, telem.rfFreq.toLong() and 0xFFFFFFFFL)
        assertEquals((-5).toShort(), telem.cpuTemp)
        assertEquals(41.toShort(), telem.boardTemp)

        val video = reader.next().message as ParamName
        assertEquals(30f, video.framerate)
        assertEquals(1080.toShort(), video.resolutionV)
        assertEquals(4_000_000, video.bitrate)
        assertEquals("rtsp://127.0.0.1:8554/live", video.uri)

        assertTrue(reader.next().message is Heartbeat)
    }
}
