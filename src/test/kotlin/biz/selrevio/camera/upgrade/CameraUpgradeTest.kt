package biz.selrevio.camera.upgrade

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.camera.CameraFirmware
import app.camera.Manufacturer
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.protocol.camera.siyi.CameraModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.File
import kotlin.random.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn
import testutil.releaseConnections
import testutil.waitFor
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * The camera settings page's firmware upgrade (CameraSettingViewModel.upgradeFromFile, taken from the view-model
 * component's map): for a camera connected through the repository, the view model opens the upgrade session's
 * file-transfer client on the camera's host at the fixed transfer port (the camera stand-in's on a loopback alias)
 * and the session's common upgrade sends the file there (start, acknowledged blocks, end with the byte sum),
 * reporting its progress to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraUpgradeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>().also {
        // the app database schedules its flight-parameter update on WorkManager when it opens
        runCatching { WorkManager.initialize(it, Configuration.Builder().build()) }
    }
    private val camera = GimbalCameraStandIn("127.0.0.54", transferPort = true).start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val repository = component.cameraRepository.get() as CameraConnRepository
    private val stores = mutableListOf<ViewModelStore>()

    @After
    fun stop() {
        stores.forEach { it.clear() }
        repository.releaseConnections()
        camera.close()
        AppDatabase.INSTANCE = null
    }

    /** The settings page's view model, from a fresh store (so each upgrade starts from the page's initial state). */
    private fun viewModel(): CameraSettingViewModel {
        val models = AppSubcomponent(component, AppComponent(component)).hiltViewModelMap
        return ViewModelProvider(ViewModelStore().also { stores += it }, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : androidx.lifecycle.ViewModel> create(modelClass: Class<V>): V =
                models.getValue(modelClass).get() as V
        })[CameraSettingViewModel::class.java]
    }

    private val firmware = CameraFirmware().apply { model = CameraModel.ZT_3.value }
    private val bytes = Random(7).nextBytes(1024)
    private val file = File.createTempFile("firmware", ".bin").apply { deleteOnExit(); writeBytes(bytes) }

    /**
     * Camera A bound to the camera, as the settings page's updateCameraSetting does it (but off the main thread,
     * where the camera repository reads its database; its stream not an RTSP one, so none is opened): the
     * connection repository takes the stored setting and connects to the camera.
     */
    private fun connectCamera() {
        val device = CameraDeviceInfo("udp://${camera.host}:5600", controlUrl = camera.controlAddress,
            manufacturer = Manufacturer.SIYI.value, model = CameraModel.ZT_3.value)
        waitFor("the stored camera names") { repository.cameraDevices.value[CameraName.CAMERA_A] }
        runBlocking(Dispatchers.IO) { component.cameraModel.get().bindCamera(CameraName.CAMERA_A, device) }
        waitFor("the camera's connection") {
            repository.connections.value[CameraName.CAMERA_A]?.takeIf { it.getDeviceInfo().controlUrl == camera.controlAddress }
        }
    }

    /** Starts the page's upgrade of the camera (or the gimbal) from the file; the states the page showed, up to its end. */
    private fun upgrade(viewModel: CameraSettingViewModel, ofCamera: Boolean): List<UpgradeState> {
        val shown = CopyOnWriteArrayList<UpgradeState>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.upgradeStateFlow.collect { shown += it } }
        viewModel.upgradeFromFile(ofCamera, file.path, firmware)
        waitFor("the upgrade's end", 30) {
            viewModel.upgradeStateFlow.value.takeIf { it.status != UpgradeStatus.INIT && it.status != UpgradeStatus.TRANSFERRING }
        }
        watch.cancel()
        viewModel.cancelUpgrade()
        return shown
    }

    @Test
    fun thePageSendsTheFirmwareToTheCameraAndTheGimbalWithProgress() {
        val first = viewModel()
        connectCamera()
        camera.upgradeBlockSize = 128
        camera.rejectBlockOnce = 2 // refused once, sent again

        // the camera's upgrade, then the gimbal's (a camera's firmware goes over TCP, an AI module's over UDP)
        for ((ofCamera, device) in listOf(true to 4, false to 3)) {
            val shown = upgrade(if (ofCamera) first else viewModel(), ofCamera)
            assertEquals(UpgradeState(UpgradeStatus.TRANSFERRED_SUCCEED, 100, null), shown.last())
            assertTrue("progress shown: $shown", shown.any { it.status == UpgradeStatus.TRANSFERRING && it.progress in 1..99 })
            assertArrayEquals(bytes, camera.transferredFirmware[device])
        }
        // each: start, the eight blocks (the refused one twice, on the first upgrade), end
        assertEquals(listOf(32) + List(9) { 35 } + 38 + 32 + List(8) { 35 } + 38, camera.transferRequests.take(21))
    }

    @Test
    fun anUpgradeTheCameraRefusesOrWhoseTransferPortIsClosedFails() {
        val first = viewModel()
        // before the camera is connected, neither upgrade can start
        waitFor("the stored camera names") { repository.cameraDevices.value[CameraName.CAMERA_A] }
        for (ofCamera in listOf(true, false)) {
            assertEquals(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "no connection"), upgrade(viewModel(), ofCamera).last())
        }
        connectCamera()
        camera.refuseUpgrade = true
        assertEquals(UpgradeState(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0, null), upgrade(first, true).last())
        assertEquals(listOf(32), camera.transferRequests)

        camera.closeTransferPort()
        assertEquals(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "init error"), upgrade(viewModel(), false).last())
        assertEquals(null, camera.transferredFirmware[3])
    }
}
