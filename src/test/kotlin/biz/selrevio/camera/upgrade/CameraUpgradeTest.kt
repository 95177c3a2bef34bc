package biz.selrevio.camera.upgrade

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.camera.CameraFirmware
import app.camera.Manufacturer
import app.camera.StreamType
import biz.selrevio.camera.CameraConfig
import biz.selrevio.client.camera.manufacturer.siyi.StreamControlClient
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.protocol.camera.siyi.CameraModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.File
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn
import testutil.waitFor
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * The camera settings page's firmware upgrade (CameraSettingViewModel.upgradeFromFile, taken from the view-model
 * component's map): for a camera connected through the repository, the view model opens the upgrade session's
 * file-transfer client on the camera's host at the fixed transfer port and reports what the session's connect
 * callback tells. On the camera stand-in's host nothing listens on that port, so both the camera's and the gimbal's
 * upgrade end as a failed start ("init error"). The transfer itself is not reached: see the README (camera upgrade
 * over the common protocol).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraUpgradeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>().also {
        // the app database schedules its flight-parameter update on WorkManager when it opens
        runCatching { WorkManager.initialize(it, Configuration.Builder().build()) }
    }
    private val camera = GimbalCameraStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val repository = component.cameraRepository.get() as CameraConnRepository
    private val stores = mutableListOf<ViewModelStore>()

    @After
    fun stop() {
        stores.forEach { it.clear() }
        for (connection in repository.connections.value.values) {
            (connection.controller?.client as StreamControlClient?)?.release()
            connection.scope.cancel()
        }
        repository.scope.cancel()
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

    @Test
    fun anUpgradeWhoseTransferPortDoesNotAnswerFailsToStart() {
        val first = viewModel()
        // the camera on the repository's connections, as the repository makes one from a camera setting (set
        // after the repository has long published its first, empty, map of the settings it read)
        val config = CameraConfig("", StreamType.Main, camera.controlAddress, Manufacturer.SIYI, CameraModel.ZT_3.value)
        repository.connections.value = mutableMapOf(CameraName.CAMERA_A to okhttp3.b0_2.r(config))
        val file = File.createTempFile("firmware", ".bin").apply { deleteOnExit(); writeBytes(ByteArray(700)) }
        val firmware = CameraFirmware().apply { model = CameraModel.ZT_3.value }

        // the camera's upgrade, then the gimbal's (a camera's firmware goes over TCP, an AI module's over UDP)
        for (ofCamera in listOf(true, false)) {
            val viewModel = if (ofCamera) first else viewModel()
            viewModel.upgradeFromFile(ofCamera, file.path, firmware)
            assertEquals(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "init error"), waitFor("the upgrade's end", 20) {
                viewModel.upgradeStateFlow.value.takeIf { it.status != UpgradeStatus.INIT }
            })
            viewModel.cancelUpgrade()
        }
    }
}
