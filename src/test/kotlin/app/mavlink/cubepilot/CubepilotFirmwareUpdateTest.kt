package app.mavlink.cubepilot

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CubepilotFirmwareUpdateTest {

    /** The firmware-update messages go through the MAVLink replacement's encoders and back through their companions. */
    @Test
    fun startAndReplyRoundTripV1AndV2() {
        val start = CubepilotFirmwareUpdateStart(1, 2, -1 /* 0xFFFFFFFF */, 0x12345678)
        val v1 = start.serializeV1()
        assertEquals(10, v1.size)
        assertEquals(0x78, v1[4].toInt() and 0xFF)
        assertEquals(start, CubepilotFirmwareUpdateStart.companion.deserialize(v1))
        assertEquals(start, CubepilotFirmwareUpdateStart.companion.deserialize(start.serializeV2()))

        // v2 drops trailing zero bytes; the companion reads them back as zero
        val reply = CubepilotFirmwareUpdateResp(1, 0, 4096)
        val v2 = reply.serializeV2()
        assertEquals(5, v2.size)
        assertEquals(reply, CubepilotFirmwareUpdateResp.companion.deserialize(v2))
        assertEquals(6, reply.serializeV1().size)
    }
}
