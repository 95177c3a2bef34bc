package biz.selrevio.core.flycontrol.controller.microservices

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.definitions.common.StorageInformation
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn
import kotlin.math.asin
import camera.CameraListener
import com.divpundir.mavlink.definitions.common.CameraFovStatus
import com.divpundir.mavlink.definitions.common.CameraImageCaptured
import com.divpundir.mavlink.definitions.common.CameraSettings
import messages.CameraVersionInfo
import java.util.concurrent.atomic.AtomicReference

/** The flight controller's camera, gimbal and storage services against the vehicle's camera and gimbal components and SD card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraGimbalStorageStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun link() =
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat()

    private suspend fun until(condition: () -> Boolean) {
        while (!condition()) delay(20)
    }

    /**
     * Once the link is up the camera service finds the camera by the information its poll asks for, then polls
     * its capture status and storage; a picture taken is reported to the camera's listeners and counted in its
     * status. Before the camera is known a capture is refused without asking it.
     */
    @Test
    fun findsTheCameraAndTakesAPicture() = runBlocking {
        link().use { link ->
            val camera = link.controller.camera
            val captured = AtomicReference<CameraImageCaptured?>()
            camera.addCameraListener(object : CameraListener {
                override fun onCameraImageCaptured(info: CameraImageCaptured) { captured.set(info) }
                override fun onCameraFovStatus(fov: CameraFovStatus) {}
                override fun onCameraStorageInformation(storageInfo: StorageInformation) {}
                override fun onCameraSettings(cameraSettings: CameraSettings) {}
                override fun onCameraVersionInfo(cameraVersionInfo: CameraVersionInfo) {}
            })
            withTimeout(30_000) {
                assertFalse(camera.startImageCapture())
                assertEquals(true, link.nextState())
                until { camera.versionInfo.value != null && camera.captureStatus.value != null && camera.storageInfo.value != null }
                assertEquals("camera", camera.versionInfo.value!!.modelName)
                assertEquals("1.2.3.4", camera.versionInfo.value!!.firmwareVersion)

                assertTrue(camera.startImageCapture())
                until { captured.get() != null && camera.captureStatus.value?.imageCount == 1 }
            }
            assertEquals(1, link.vehicle.imagesCaptured)
            assertEquals("IMG_0001.JPG", captured.get()!!.fileUrl)
            assertEquals(225_400_000, captured.get()!!.lat)
        }
    }

    /**
     * The gimbal service points the gimbal through the autopilot's gimbal manager and keeps the attitude the
     * gimbal reports; the gimbal component gives its UID; a pitch beyond the gimbal's range is refused.
     */
    @Test
    fun pointsTheGimbalAndReadsItsUid() = runBlocking {
        link().use { link ->
            val gimbal = link.controller.gimbal
            withTimeout(15_000) {
                assertTrue(gimbal.setGimbalPitchYaw(-45f, 30f, 0f, 0f))
                until {
                    val q = gimbal.attitudeMapFlow.value[0]?.q ?: return@until false
                    Math.toDegrees(asin(2.0 * (q[0] * q[2] - q[3] * q[1]))) in -45.01..-44.99
                }
                assertEquals(VehicleStandIn.GIMBAL_UID.toString(10), gimbal.requestGimbalUid())

                assertFalse(gimbal.setGimbalPitchYaw(60f, 0f, 0f, 0f))
            }
            assertEquals(-45f, link.vehicle.mountPitch)
        }
    }

    /**
     * The storage service asks for STORAGE_INFORMATION at an interval and keeps the latest; the storage check
     * (STORAGE_FORMAT) reads busy while the card formats, and not busy when refused (a second format meanwhile,
     * a storage the vehicle does not have).
     */
    @Test
    fun readsStorageInformationAndFormatsTheCard() = runBlocking {
        link().use { link ->
            val storage = link.controller.storage
            fun used() = (storage.statusFlow.value as StorageInformation?)?.usedCapacity
            withTimeout(15_000) {
                storage.setStorageInfoInterval(200_000f)
                until { used() == 1_200f }

                assertTrue(storage.isStorageBusy(1))
                assertFalse(storage.isStorageBusy(1))
                assertFalse(storage.isStorageBusy(7))
                until { used() == 0f }
            }
        }
    }
}
