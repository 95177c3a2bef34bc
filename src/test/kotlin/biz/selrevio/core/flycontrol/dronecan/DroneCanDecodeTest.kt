package biz.selrevio.core.flycontrol.dronecan

import android.app.Application
import messages.UavSoftwareVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DroneCAN payloads carried over MAVLink: NodeStatus fields and the hardware part of GetNodeInfo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DroneCanDecodeTest {
    private fun bytes(vararg b: Int) = b.map { it.toUByte() }

    @Test
    fun nodeStatusAndNodeInfo() {
        // uptime 16 s (little endian), health 1 / mode 2 / sub mode 0 in one byte, vendor code 0x1234.
        val status = DroneCanBits.decodeMessage(bytes(0x10, 0, 0, 0, 0b01_010_000, 0x34, 0x12))!!
        assertEquals(16u, status.uptimeSec)
        assertEquals(1u, status.health.value)
        assertEquals(2u, status.mode.value)
        assertEquals(0x1234.toUShort(), status.vendorSpecificStatusCode)
        assertNull(DroneCanBits.decodeMessage(bytes(1, 2, 3, 4, 5, 6)))

        // After a 2-byte software part: hardware 3.1, a 16-byte unique id, no certificate, then the name.
        val uid = (1..16).toList()
        val payload = (bytes(9, 9, 3, 1) + bytes(*uid.toIntArray()) + bytes(0) + "ESC1".map { it.code.toUByte() }).toMutableList()
        val soft = UavSoftwareVersion().apply { major = 1; minor = 4; vcsCommit = 0xABCD; imageCrc = 77L }
        val decoder = HardwareInfoDecoder(0, DroneCanBits.unpackBits(payload).map { it as Int }, payload, null)
        decoder.invoke(2, soft)
        val info = decoder.uavCanNodeInfoExt!!
        assertEquals("ESC1", info.uavcanNodeInfo.name)
        assertEquals(listOf(3.toUByte(), 1.toUByte()), listOf(info.uavcanNodeInfo.hwVersionMajor, info.uavcanNodeInfo.hwVersionMinor))
        assertEquals(bytes(*uid.toIntArray()), info.uavcanNodeInfo.hwUniqueId)
        assertEquals(0xABCDu, info.uavcanNodeInfo.swVcsCommit)
        assertEquals(77L, info.softwareCrc)
    }
}
