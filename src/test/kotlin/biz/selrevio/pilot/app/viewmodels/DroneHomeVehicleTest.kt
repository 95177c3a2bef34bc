package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flight.FlightStateHolder
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import testutil.AppVehicleLink
import testutil.waitFor
import java.time.Duration

/**
 * The drone home's cards (DroneHomeViewModel, from the view-model component): the flight card and the information
 * card on the link to the vehicle stand-in, and the remote-control card and the aircraft's name from the RC service
 * on its serial stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DroneHomeVehicleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppVehicleLink.appComponent()
    // Made on first use: the controller test sets the handheld's model first (the app's RC repository, which the
    // link's repositories reach, decides on it whether to bind the RC service).
    private val link by lazy { AppVehicleLink(component) }
    private var rcu: RcuServiceFixture? = null

    @After
    fun stop() {
        link.close()
        rcu?.close()
        FlightStateHolder.stateFlow.value = null
    }

    @Test
    fun flightAndInformationCardsFollowTheVehiclesLinkAndBattery() {
        link.vehicle.setBatteryRemaining(42)
        val home = link.viewModel(DroneHomeViewModel::class.java)
        assertEquals(false, home.flightConnectionFlow.value)
        link.connect()

        waitFor { home.flightConnectionFlow.value.takeIf { it == true } }
        // The information card's battery (the flow the home screen reads): 14.8 V + 2 V * 42 % = 15.64 V.
        @Suppress("UNCHECKED_CAST")
        val shown = home.flowProvider.value as StateFlow<BatteryData?>
        val battery = waitFor { shown.value?.takeIf { it.capacityPercent == 42 } }
        assertEquals(15.64f, battery.voltage, 0.001f)

        // The vehicle falls silent: its heartbeats end and the card shows the link lost.
        link.vehicle.close()
        waitFor(30) { home.flightConnectionFlow.value.takeIf { it == false } }
    }

    // On a 94 handheld the controller card follows the receiver the RC service reports; once it is connected the
    // aircraft's serial number (from the air unit's unique info) names the flight card's aircraft; a lost receiver
    // turns the card off and forgets the serial.
    @Test
    @Config(shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
    fun controllerCardAndAircraftNameComeFromTheRcService() {
        ShadowBuild.setModel("Standard_94")
        val fixture = RcuServiceFixture(bindClient = false).also { rcu = it }
        fixture.adopt(component.serialRcuConnRepository.get().rcuServiceController!!)
        waitFor("the service connected") { fixture.client.service }
        val home = link.viewModel(DroneHomeViewModel::class.java)
        // The view model adds its receiver listener a second after it starts (on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        waitFor("the receiver reported") { home.enabledFlow.value.takeIf { it } }
        val aircraft = waitFor("the aircraft named") { home.droneInfoFlow.value.takeIf { it.name != app.getString(R.string.home_not_connect) } }
        assertEquals(listOf(R.drawable.ic_flight_e900, "UNI-DRONE E900"), listOf(aircraft.icon, aircraft.name))
        assertEquals(AircraftInfo.UNI_DRONE_E900, FlightStateHolder.stateFlow.value)

        fixture.standIn.receiverConnected = false
        waitFor("the receiver lost") { home.enabledFlow.value.takeIf { !it } }
        assertEquals("", home.droneSerial)
    }
}
