/*
 * Checks that UdpServiceHelper sends switchUdpSerialPort as Binder transaction 1, carrying 1 for
 * true and 0 for false, and only once its bind has completed. Robolectric's shadow application
 * returns FakeUdpService for any bindService aimed at that component.
 */
package biz.selrevio.pilot.bu.rcu.model

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdpServiceHelperTest {

    /** Stand-in for the vendor's com.siyi.udpservice UdpService: records each call it receives. */
    private class FakeUdpService : Binder() {
        val calls = mutableListOf<Pair<Int, Int>>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // A mismatched interface token makes enforceInterface throw, so the helper must write
            // exactly this descriptor.
            data.enforceInterface("com.siyi.udpservice.ISerialAidlInterface")
            calls += code to data.readInt()
            reply?.writeNoException()
            return true
        }
    }

    @Test
    fun switchUdpSerialPortIsTransactionOneOnTheBoundService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = FakeUdpService()
        val component = ComponentName("com.siyi.udpservice", "com.siyi.udpservice.UdpService")
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)

        val helper = UdpServiceHelper(app)
        // Not bound yet: nothing is sent.
        helper.switchUdpSerialPort(true)
        // Idling the main looper delivers the bind callback, so the earlier call sent nothing.
        ShadowLooper.idleMainLooper()
        helper.switchUdpSerialPort(true)
        helper.switchUdpSerialPort(false)

        assertEquals(listOf(1 to 1, 1 to 0), service.calls)
    }
}
