/*
 * Round-trips two SIYI dialect messages through their V1 and V2 encodings and back through each
 * companion's deserialize.
 */
package mavlink.siyi

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiyiMessagesTest {

    /** The app's SIYI dialect messages encode in wire order and decode back through their companions. */
    @Test
    fun escFaultAndBatteryInfoRoundTrip() {
        val fault = SiyiEscFaultStatus(3, 0x0102, 1000)
        val v1 = fault.serializeV1()
        assertEquals(7, v1.size)
        // The constructor's first value, 3, ends up at the last offset, 6.
        assertEquals(3, v1[6].toInt())
        assertEquals(fault, SiyiEscFaultStatus.COMPANION.deserialize(v1))
        assertEquals(fault, SiyiEscFaultStatus.COMPANION.deserialize(fault.serializeV2()))

        val battery = SiyiSmartBatteryUseInfo(30, 0, 600)
        val v2 = battery.serializeV2()
        // Five bytes come out for three values, and deserialize must still rebuild an equal
        // message from them.
        assertEquals(5, v2.size)
        assertEquals(battery, SiyiSmartBatteryUseInfo.COMPANION.deserialize(v2))
    }
}
