package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.camera.Manufacturer
import app.camera.StreamType
import app.log2.LogLevel
import app.log2.LogTag
import biz.selrevio.camera.ConnectionState
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscAlarm
import biz.selrevio.pilot.bu.camera.model.CameraRepository
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.protocol.camera.siyi.CameraModel
import com.divpundir.mavlink.definitions.common.MavSeverity
import com.divpundir.mavlink.definitions.common.Vibration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn
import testutil.AppVehicleLink
import testutil.releaseConnections
import testutil.waitFor

/**
 * The top bar (TopBarViewModel, from the view-model component) on the app's flight-controller link to the vehicle
 * stand-in: battery, flight mode, vibration, the autopilot's status texts and the ESC faults; and the recording time
 * from the camera connection repository on the gimbal camera stand-in. (The top bar's GPS block reads FpvViewModel,
 * see FpvVehicleTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopBarVehicleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val link = AppVehicleLink()
    private val component = link.component

    @After
    fun stop() = link.close()

    private fun connectedTopBar(): TopBarViewModel {
        return link.viewModel(TopBarViewModel::class.java)
    }

    @Test
    fun topBarShowsTheVehiclesBatteryModeVibrationAndMessages() {
        link.vehicle.setBatteryRemaining(63)
        link.vehicle.setVibration(12.5f, 8f, 31f, clippingCount = 3)
        val topBar = connectedTopBar()

        // BATTERY_STATUS of battery 0: 63 %, 14.8 V + 2 V * 63 % = 16.06 V.
        val battery = waitFor { topBar.batteryState.value?.takeIf { it.capacityPercent == 63 } }
        assertEquals(16.06f, battery.voltage, 0.001f)
        // The heartbeat's mode (ArduPilot copter mode 0), its display name, and the disarmed notice (which the heartbeat's
        // listener writes after the mode, on the link's thread).
        assertEquals("STABILIZE", waitFor { (topBar.mutableEscFault.value as CommonData?)?.info })
        assertEquals("Stabilize", topBar.getFlightModeText(topBar.flightAlert.value))
        assertEquals(app.getString(com.reebot.unigcs.R.string.flight_not_armed), waitFor { topBar.mutableRcStatus.value as CommonData? }.info)
        val vibration = waitFor { topBar.mutableSkyStatus.value as Vibration? }
        assertEquals(31f, vibration.vibrationZ, 0f)
        assertEquals(3u, vibration.clipping0)

        link.vehicle.statusText(MavSeverity.WARNING, "PreArm: Compass not calibrated")
        val message = waitFor { topBar.messageList.value.firstOrNull { it.info == "PreArm: Compass not calibrated" } }
        assertEquals(LogLevel.WARNING, message.type)
    }

    // A text the autopilot repeats moves to the top of the list instead of standing there twice; each keeps the
    // level of its severity. (The status texts' listener is added after the battery's and before the heartbeat's:
    // the heartbeat's mode shows it is there.)
    @Test
    fun aRepeatedAutopilotTextMovesToTheTop() {
        val topBar = connectedTopBar()
        waitFor { topBar.mutableEscFault.value }
        link.vehicle.statusText(MavSeverity.CRITICAL, "EKF variance")
        waitFor { topBar.messageList.value.firstOrNull { it.info == "EKF variance" } }
        link.vehicle.statusText(MavSeverity.INFO, "Flight plan received")
        waitFor { topBar.messageList.value.firstOrNull { it.info == "Flight plan received" } }
        link.vehicle.statusText(MavSeverity.CRITICAL, "EKF variance")
        waitFor { topBar.messageList.value.takeIf { it.firstOrNull()?.info == "EKF variance" } }

        val texts = topBar.messageList.value.filter { it.module == LogTag.Autopilot.value }.map { it.info to it.type }
        assertEquals(listOf("EKF variance" to LogLevel.CRITICAL, "Flight plan received" to LogLevel.INFO), texts)
    }

    // The view model is made before the flight controller exists; once the link is up, an ESC's fault report
    // (SIYI_ESC_FAULT_STATUS) shows as an emergency naming the ESC and its faults, and its all-clear as a notice.
    @Test
    fun escFaultsAndTheirClearingShowAsMessages() {
        val topBar = connectedTopBar()
        waitFor { topBar.batteryState.value }
        link.vehicle.escFault(2, EscAlarm.LOW_VOLTAGE.mask or EscAlarm.STALL.mask)
        val fault = waitFor { topBar.messageList.value.firstOrNull { it.type == LogLevel.EMERGENCY } }
        assertEquals("ESC 2 fault: Low voltage,Motor stall", fault.info)

        link.vehicle.escFault(2, 0)
        waitFor { topBar.messageList.value.firstOrNull()?.takeIf { it.info == "ESC 2 fault cleared" } }
        assertEquals(LogLevel.INFO, topBar.messageList.value.first().type)
    }

    // The recording time the top bar shows is the connection repository's record data per camera: a gimbal camera
    // bound to camera A (as the camera settings page binds it) gets its connection, its record status reply (asked as
    // the camera page asks it) tells it recording, and camera A's record time follows the camera's.
    @Test
    fun recordingTimeComesFromTheCamerasRecordStatus() {
        val camera = GimbalCameraStandIn().apply { hardwareId = CameraModel.ZR10.value }.start()
        val topBar = link.viewModel(TopBarViewModel::class.java)
        val repository = topBar.connectionRepository
        try {
            val device = CameraDeviceInfo("udp://127.0.0.1:9", controlUrl = camera.controlAddress,
                manufacturer = Manufacturer.SIYI.value, model = CameraModel.ZR10.value)
            val cameras = component.cameraModel.get() as CameraRepository
            // The camera names are seeded by the database's work request (SeedCameraDeviceWorker) once it is made.
            waitFor("the camera names seeded") { runBlocking(Dispatchers.IO) { cameras.nameDao.getByIdentifier(CameraName.CAMERA_A.identifier) } }
            runBlocking(Dispatchers.IO) { cameras.bindCamera(CameraName.CAMERA_A, device) }
            val connection = waitFor("camera A's control link") {
                repository.connections.value[CameraName.CAMERA_A]?.takeIf { (it.pusherState.value as ConnectionState).connected }
            }
            assertEquals(null, repository.recordingsFlow.value[CameraName.CAMERA_A])

            camera.recording = true
            connection.controller!!.requestRecordStatus()
            val record = waitFor("camera A's record time") { repository.recordingsFlow.value[CameraName.CAMERA_A] }
            assertEquals(CameraName.CAMERA_A, record.cameraName)
            assertTrue(record.recordTime in 0L..5L)

            camera.recording = false
            connection.controller!!.requestRecordStatus()
            waitFor("the recording ended") { repository.recordingsFlow.value.takeIf { CameraName.CAMERA_A !in it } }
        } finally {
            repository.releaseConnections()
            camera.close()
        }
    }

    // A recording that stops while its start still waits for the record stream's configuration (asked on the ON
    // report) stays stopped once that configuration comes.
    @Test
    fun aRecordingStoppedBeforeItsStreamInfoCameStaysStopped() {
        val camera = GimbalCameraStandIn().apply { hardwareId = CameraModel.ZR10.value }.start()
        val topBar = link.viewModel(TopBarViewModel::class.java)
        val repository = topBar.connectionRepository
        try {
            val device = CameraDeviceInfo("udp://127.0.0.1:9", controlUrl = camera.controlAddress,
                manufacturer = Manufacturer.SIYI.value, model = CameraModel.ZR10.value)
            val cameras = component.cameraModel.get() as CameraRepository
            waitFor("the camera names seeded") { runBlocking(Dispatchers.IO) { cameras.nameDao.getByIdentifier(CameraName.CAMERA_A.identifier) } }
            runBlocking(Dispatchers.IO) { cameras.bindCamera(CameraName.CAMERA_A, device) }
            val connection = waitFor("camera A's control link") {
                repository.connections.value[CameraName.CAMERA_A]?.takeIf { (it.pusherState.value as ConnectionState).connected }
            }
            val controller = connection.controller!!
            // the record stream's configuration is to be asked again (as a work-mode switch leaves it), and the camera
            // is slow to give it
            val recordStream = synchronized(camera) { camera.streams.remove(2)!! }
            controller.streamResults[StreamType.Record] = null
            val asked = camera.received.size

            camera.recording = true
            controller.requestRecordStatus()
            waitFor("the record stream asked for") { camera.received.drop(asked).dropWhile { it != 0x80 }.takeIf { 0x83 in it } }
            camera.recording = false
            controller.requestRecordStatus()
            waitFor("the second record status asked for") { camera.received.drop(asked).takeIf { it.count { id -> id == 0x80 } == 2 } }
            synchronized(camera) { camera.streams[2] = recordStream }
            runBlocking { withTimeout(30_000) { controller.getStreamInfo(StreamType.Record) } }
            Thread.sleep(500)
            assertEquals(null, repository.recordingsFlow.value[CameraName.CAMERA_A])
        } finally {
            repository.releaseConnections()
            camera.close()
        }
    }
}
