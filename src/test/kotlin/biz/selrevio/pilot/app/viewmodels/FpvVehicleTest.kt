package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import com.divpundir.mavlink.definitions.common.GpsFixType
import messages.GpsMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.AppVehicleLink
import testutil.waitFor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The flight view's model (FpvViewModel, from the view-model component) on the link to the vehicle stand-in: its
 * GPS reading (the top bar's GPS block: fix type, RTK included, satellites, and the GPS mode it reads from the
 * autopilot's GPS parameters) and the take-off, landing and return offers that follow the
 * heartbeat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FpvVehicleTest {
    private val link = AppVehicleLink()

    @After
    fun stop() = link.close()

    private fun connectedFpv(): FpvViewModel {
        return link.viewModel(FpvViewModel::class.java)
    }

    @Test
    fun fpvShowsTheVehiclesGpsAndDisarmedOffers() {
        link.vehicle.gpsFix = GpsFixType.RTK_FIXED
        val fpv = connectedFpv()

        val gps = waitFor { fpv.missionMutable.value }
        assertEquals(GpsFixType.RTK_FIXED.value, gps.fixType.value)
        assertEquals(14, gps.satellitesVisible.toInt())
        // GPS_TYPE 1 (auto) and GPS_TYPE2 0 (none): one GPS.
        assertEquals(GpsMode.GPS1, waitFor { fpv.pendingActionMutable.value.takeIf { it != GpsMode.NONE } })
        // A disarmed copter: return offered, landing not, take-off switch off.
        waitFor { fpv.rtlMutable.value.takeIf { it } }
        assertEquals(false, fpv.landingMutable.value)
        assertEquals(false, fpv.takeoffMutable.value)
    }

    // Arming through the view model: refused without a 3D fix (the fail callback runs, nothing changes), then
    // accepted once the fix is back, after which landing is offered and return no longer is.
    @Test
    fun armingNeedsA3dFix() {
        link.vehicle.gpsFix = GpsFixType.GPS_FIX_TYPE_2D_FIX
        val fpv = connectedFpv()
        waitFor { fpv.commandController.takeIf { fpv.rtlMutable.value } }

        val refused = CountDownLatch(1)
        fpv.runVehicleAction(true) { refused.countDown() }
        waitFor { refused.count.takeIf { it == 0L } }
        assertEquals(false, link.vehicle.armed)

        link.vehicle.gpsFix = GpsFixType.GPS_FIX_TYPE_3D_FIX
        val accepted = CountDownLatch(1)
        fpv.runVehicleAction(true) { accepted.countDown() }
        waitFor { fpv.takeoffMutable.value.takeIf { it == true } }
        assertTrue(link.vehicle.armed)
        waitFor { fpv.landingMutable.value.takeIf { it } }
        assertEquals(false, fpv.rtlMutable.value)
        assertEquals(false, accepted.await(0, TimeUnit.SECONDS))
    }
}
