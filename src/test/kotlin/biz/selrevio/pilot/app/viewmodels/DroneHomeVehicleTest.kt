package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.camera.Manufacturer
import app.flight.FlightStateHolder
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.camera.siyi.CameraModel
import com.reebot.unigcs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import standin.camera.GimbalCameraStandIn
import testutil.AppVehicleLink
import testutil.releaseConnections
import testutil.waitFor
import java.time.Duration

/**
 * The drone home's cards (DroneHomeViewModel, from the view-model component): the flight card and the information
 * card on the link to the vehicle stand-in, and the remote-control card and the aircraft's name from the RC service
 * on its serial stand-in; the camera card from the camera connection repository on the gimbal camera stand-in.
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
    private val cameras = mutableListOf<GimbalCameraStandIn>()

    @After
    fun stop() {
        if (cameras.isNotEmpty()) {
            val repository = component.cameraRepository.get()
            repository.releaseConnections()
            cameras.forEach { it.close() }
        }
        link.close()
        rcu?.close()
        FlightStateHolder.stateFlow.value = null
    }

    @Test
    fun flightAndInformationCardsFollowTheVehiclesLinkAndBattery() {
        link.vehicle.setBatteryRemaining(42)
        val home = link.viewModel(DroneHomeViewModel::class.java)
        assertEquals(false, home.flightConnectionFlow.value)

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

    // Cameras A and B bound to two gimbal cameras (as the camera settings page binds them; no RTSP stream): once
    // each control link is up, its card names the model the camera reports; camera A gone, its card is back to
    // "not mounted" while B's stays.
    @Test
    fun cameraCardsShowTheConnectedCamerasAndALostOne() {
        val cameraA = GimbalCameraStandIn().apply { hardwareId = CameraModel.ZR10.value }.start().also { cameras += it }
        val cameraB = GimbalCameraStandIn().apply { hardwareId = CameraModel.A8MINI.value }.start().also { cameras += it }
        val home = link.viewModel(DroneHomeViewModel::class.java)
        val placeholder = home.cameraItem(null)
        val zr10 = CameraInfoItem(R.drawable.ic_camera_zr10, app.getString(R.string.camera_zr10))
        val a8mini = CameraInfoItem(R.drawable.ic_camera_a8mini, app.getString(R.string.camera_a8mini))
        assertEquals(listOf(placeholder, placeholder), listOf(home.cameraInfoFlow.value, home.secondCameraFlow.value))

        val repository: CameraConnRepository = component.cameraRepository.get()
        waitFor("the stored camera names") { repository.cameraDevices.value[CameraName.CAMERA_B] }
        fun bind(name: CameraName, camera: GimbalCameraStandIn, model: CameraModel) {
            val device = CameraDeviceInfo("udp://127.0.0.1:${5600 + name.ordinal}", controlUrl = camera.controlAddress,
                manufacturer = Manufacturer.SIYI.value, model = model.value)
            runBlocking(Dispatchers.IO) { component.cameraModel.get().bindCamera(name, device) }
        }
        bind(CameraName.CAMERA_A, cameraA, CameraModel.ZR10)
        waitFor("camera A's card") { home.cameraInfoFlow.value.takeIf { it == zr10 } }
        bind(CameraName.CAMERA_B, cameraB, CameraModel.A8MINI)
        waitFor("camera B's card") { home.secondCameraFlow.value.takeIf { it == a8mini } }
        assertEquals(zr10, home.cameraInfoFlow.value)

        cameraA.close()
        waitFor("camera A's card back to its placeholder") { home.cameraInfoFlow.value.takeIf { it == placeholder } }
        assertEquals(a8mini, home.secondCameraFlow.value)
    }
}
