/*
 * Checks two pieces of the RCU Ethernet setup under Robolectric. EthernetStarter.start() must
 * write 1 to the secure setting isEthernetStaticOpen even though the emulated device has no
 * Ethernet service. IpConfig must choose its network interface from Build.MODEL.
 */
package biz.selrevio.pilot.network.rcu.util

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EthernetStarterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startMarksStaticEthernetOpenEvenWithoutTheEthernetService() = runTest {
        EthernetStarter(app, app.contentResolver).start()
        assertEquals(1, Settings.Secure.getInt(app.contentResolver, "isEthernetStaticOpen"))
    }

    @Test
    fun ipConfigUsesUsb0OnStandard94AndEth0Elsewhere() {
        // Build.MODEL changes within this one test, so IpConfig has to read the model whenever an
        // instance is built. The first instance also gets a 24-bit mask.
        ShadowBuild.setModel("Standard_94")
        val relay = IpConfig("192.168.144.20", "192.168.144.12")
        assertEquals("usb0", relay.iFace)
        assertEquals(24, relay.mask)
        ShadowBuild.setModel("MK32")
        assertEquals("eth0", IpConfig("192.168.144.21", "192.168.144.13").iFace)
    }
}
