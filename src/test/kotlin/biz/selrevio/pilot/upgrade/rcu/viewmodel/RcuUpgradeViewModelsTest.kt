package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.UpgradeType
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import standin.airunit.AirUnitStandIn
import testutil.AirUnitFtpServer
import testutil.waitFor

/**
 * The controller's upgrade view models, made by their ViewModelSwitchProvider cases, on the RC
 * service and its serial stand-in. The app runs on the vendor's handheld controller (model MK15),
 * so the app's repository (SIYISerialRcuConnRepository) binds the service itself and reads the
 * controller's device info once connected. The air unit's image firmware goes to the air-unit
 * stand-in at the ground address the controller reports (UDP control, FTP, telnet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class RcuUpgradeViewModelsTest {

    private lateinit var rcu: RcuServiceFixture
    private lateinit var component: AppSingletonComponent
    /**
     * One store for the whole test, so the provider returns the same model for the same class.
     * tearDown clears it, which ends the models' scopes.
     */
    private val store = ViewModelStore()

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        // The model has to be set before the fixture and the component exist, so their model check
        // sees MK15.
        ShadowBuild.setModel("MK15")
        rcu = RcuServiceFixture(bindClient = false)
        // The component is built on the fixture's app, which makes its repository bind that
        // fixture's service.
        component = AppSingletonComponent(ApplicationContextModule(rcu.app), CameraDatabase(0))
    }

    @After
    fun tearDown() {
        store.clear()
        // The store is cleared before the fixture closes, so the models' coroutines stop before
        // the service goes away.
        rcu.close()
        // The database singleton is reset so the next test's component does not reuse this one.
        AppDatabase.INSTANCE = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(index: Int, type: Class<T>): T {
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns whatever case the index selects, so the
            // index and the type asked for must belong together: 20 for FirmwareMismatchViewModel
            // and 15 for DeviceInfoViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, index).get() as T
        })[type]
        // Running the main looper's pending work lets the repository bind the service before its
        // controller is read on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        // The controller is non-null only after that bind. Adopting it lets the fixture's client
        // follow the same service the app uses.
        rcu.adopt(component.serialRcuConnRepository.get().rcuServiceController!!)
        waitFor("the service connected") { rcu.client.service }
        return model
    }

    @Test
    fun firmwareMismatchPageShowsTheControllersDeviceInfo() {
        // the service asks the controller for its versions as it starts (in setUp), so the page shows those
        val version = rcu.standIn.firmwareVersion.joinToString(".", "V")

        val model = viewModel(20, FirmwareMismatchViewModel::class.java)

        waitFor("the controller's version") { model.deviceInfoFlow.value.rcuVer?.takeIf { it == version } }
        val repository = component.serialRcuConnRepository.get()
        waitFor("the controller's unique id") { repository.rcuUniqueInfo.value.deviceId?.takeIf { it == "12345678" } }
    }

    @Test
    fun mcuFirmwareChosenOnTheDeviceInfoPageIsSentToTheController() {
        // 700 bytes of a repeating pattern, so an exact byte comparison would catch a chunk that
        // was lost or reordered.
        val firmware = ByteArray(700) { (it * 13).toByte() }
        val file = File.createTempFile("rcu", ".bin").apply { writeBytes(firmware); deleteOnExit() }
        // The device info page's index in the switch is 15.
        val model = viewModel(15, DeviceInfoViewModel::class.java)

        // The storage directory is given the file itself, and the upgrade sends it to the
        // controller as its MCU firmware.
        model.setStorageDirectory(file)
        model.upgrade(UpgradeType.GROUND_MCU)

        // The wait ends on either COMPLETE or FAILED, so a failed transfer shows up as a failed
        // assertion and not as a timeout.
        val end = waitFor("the transfer's end") { model.rcuProgressFlow.value.takeIf { it.code == TransFileStatus.COMPLETE || it.code == TransFileStatus.FAILED } }
        assertEquals(TransFileStatus.COMPLETE, end.code)
        // installedFirmware keeps the bytes the controller took in for each target, so the whole
        // file has to arrive unchanged.
        assertArrayEquals(firmware, rcu.standIn.installedFirmware[CheckVerifyCodeResponseType.RCU])
    }

    @Test
    fun mcuUpgradeOfTheMismatchPageFailsWhenTheControllerRefusesIt() {
        rcu.standIn.refuseUpgrade = true
        // The content does not matter here, because the refusal comes before any byte is sent.
        val file = File.createTempFile("rcu", ".bin").apply { writeBytes(ByteArray(100)); deleteOnExit() }
        val model = viewModel(20, FirmwareMismatchViewModel::class.java)

        // upgradeFile suspends and returns whether the upgrade went through, with a timeout in
        // case it hangs.
        val upgraded = runBlocking { withTimeout(30_000) { model.upgradeFile(FirmwareTarget.GROUND_MCU, file) } }

        assertFalse(upgraded)
        // The controller received no firmware bytes at all, so the refusal stopped the transfer
        // before it began.
        assertNull(rcu.standIn.receivedFirmware[CheckVerifyCodeResponseType.RCU])
    }

    @Test
    fun airUnitImageFirmwareChosenOnTheMismatchPageIsUpgradedAsTheSkyImage() {
        // a download server that takes the request and never answers holds the run at its download
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            val model = viewModel(20, FirmwareMismatchViewModel::class.java)
            // The server accepts one connection on its free port and never answers, so the
            // download stays in its DOWNLOADING step for as long as the test looks.
            val info = UpgradeInfo("http://127.0.0.1:${server.localPort}/sky.bin", 2)

            // Only the image transmitter is marked as having an update, so that is what the check
            // starts.
            model.startUpgradeCheck(mapOf(DeviceModule.IMAGE_TRANSMITTER to FirmwareCheckResult(CheckStatus.UPDATE_AVAILABLE, info)))

            val state = waitFor("the download") { model.groundStateFlow.value.takeIf { it.step == UpgradeStage.DOWNLOADING } }
            // An update of the image transmitter module runs as the sky image target.
            assertEquals(FirmwareTarget.SKY_IMAGE, state.currentDevice)
        }
    }

    @Test
    fun groundImageFirmwareOfTheMismatchPageGoesToTheAirUnitOverFtpAndIsCheckedOnItsConsole() {
        val ota = tmp.newFolder("ota")
        rcu.standIn.groundIp = intArrayOf(127, 0, 0, 23)
        val firmware = ByteArray(30_000) { (it * 31).toByte() }
        // The version is part of the file name, and the console check below expects this exact
        // name under the OTA path.
        val file = tmp.newFile("ground.2.0.1.bin").apply { writeBytes(firmware) }
        val airUnit = AirUnitStandIn("127.0.0.23", 23, ota, "debug", "<TELNET_PASSWORD>", 37250).start()
        val ftp = AirUnitFtpServer("127.0.0.23", 209, ota).start()
        try {
            val model = viewModel(20, FirmwareMismatchViewModel::class.java)
            // the page's mismatch check reads the air units' addresses from the controller first
            runBlocking { withTimeout(30_000) { model.refreshImageTransIp() } }

            // The upgrade is started in the model's own scope and not awaited. The test watches
            // the console for its effect, and clearing the store cancels the upgrade.
            model.viewModelScope.launch { model.upgradeFile(FirmwareTarget.GROUND_IMAGE, file) }

            // The first console line shows that the upload finished and the air unit was asked to
            // check the file.
            waitFor("the console's MD5 check") { airUnit.consoleLines.firstOrNull() }
            assertEquals("md5sum /data/ota/ground.2.0.1.bin", airUnit.consoleLines[0])
            // The uploaded file in the shared folder must match the source file byte for byte.
            assertArrayEquals(firmware, File(ota, "ground.2.0.1.bin").readBytes())
        } finally {
            store.clear()
            ftp.close()
            airUnit.close()
        }
    }
}
