/*
 * Each test sets the device model and starts an RcuServiceFixture with its serial port redirected
 * by SerialPortRedirect. It then builds the component on the fixture's application. viewModel()
 * hands the component's RC service controller to the fixture, waits for the bound service and the
 * transmitters' addresses, and only then returns the model. Each air unit is an FTP server rooted
 * in a temporary folder, started per test at a given rate and closed in tearDown along with the
 * fixture. Download results are observed through the state flows the page reads, polled with
 * waitFor.
 */
package biz.selrevio.pilot.app.debug

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import biz.selrevio.pilot.app.debug.page.ExportLogAction
import biz.selrevio.pilot.app.debug.page.ExportLogAction2
import biz.selrevio.pilot.app.debug.page.RcuConnectionCollector
import biz.selrevio.pilot.app.debug.page.ResetSecondDownloadClick
import biz.selrevio.pilot.app.debug.page.ViewModelToggleCallback
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.debug.viewmodel.groundImageLogDownload
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import com.reebot.unigcs.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import testutil.AirUnitFtpServer
import testutil.waitFor

/**
 * The debug page's controller page: RcuDebugViewModel made by its ViewModelSwitchProvider case on a
 * 94 handheld, which asks the controller (RC service on RcuSerialStandIn) for the image
 * transmitters' addresses; the stand-in reports loopback ones, where each air unit is an
 * [AirUnitFtpServer] on the code's fixed port 200. The page's clicks start and cancel the air-unit
 * log downloads and switch the controller's debug logging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class RcuDebugViewModelTest {

    /**
     * Gives each air unit its own root and each test a fresh output folder, all deleted after the
     * test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var rcu: RcuServiceFixture
    private lateinit var component: AppSingletonComponent
    private val store = ViewModelStore()
    private val airUnits = mutableListOf<AirUnitFtpServer>()

    @Before
    fun setUp() {
        // Set before the fixture and component exist, so anything that reads the model while they
        // are built sees this value.
        ShadowBuild.setModel("Standard_94")
        // The fixture does not bind a client itself; viewModel() binds it later through rcu.adopt
        // with the component's own controller.
        rcu = RcuServiceFixture(bindClient = false)
        // These are the addresses the controller reports. The hosts given to airUnit must match
        // them, or the downloads reach no server.
        rcu.standIn.groundIp = intArrayOf(127, 0, 0, 41)
        rcu.standIn.skyIp = intArrayOf(127, 0, 0, 42)
        component = AppSingletonComponent(ApplicationContextModule(rcu.app), CameraDatabase(0))
    }

    @After
    fun tearDown() {
        // Clearing the store first cancels the models' viewModelScope work before the servers and
        // the service it uses are closed.
        store.clear()
        airUnits.forEach { it.close() }
        rcu.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Writes each (path, bytes) pair under a new folder, creating parent folders for nested paths.
     * It then starts an FTP server on port 200 that serves that folder at the given rate, and
     * records it for tearDown.
     */
    private fun airUnit(host: String, rate: Int, vararg files: Pair<String, ByteArray>): AirUnitFtpServer {
        val home = tmp.newFolder()
        files.forEach { (path, bytes) -> File(home, path).apply { parentFile!!.mkdirs() }.writeBytes(bytes) }
        return AirUnitFtpServer(host, 200, home, rate).start().also { airUnits += it }
    }

    /** The view model as the program makes it, once it holds the addresses the controller reports. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModel(): RcuDebugViewModel {
        // The !! makes a missing controller fail here rather than in a later wait.
        rcu.adopt(component.serialRcuConnRepository.get().rcuServiceController!!)
        waitFor("the service connected") { rcu.client.service }
        // The factory ignores modelClass, so case 45 must yield an RcuDebugViewModel or the
        // lookup's result will not cast.
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, 45).get() as T
        })[RcuDebugViewModel::class.java]
        // Polls until the flow holds addresses. The groundIp check ties them to the value set on
        // the controller in setUp.
        val ip = waitFor("the transmitters' addresses") { model.transIpStateFlow.value }
        assertEquals("127.0.0.41", ip.groundIp)
        return model
    }

    /**
     * Expects exactly one entry under log/<type> in the external files folder; single() throws if
     * the download made none or more than one.
     */
    private fun downloadsOf(type: String): File =
        File(rcu.app.getExternalFilesDir("log"), type).listFiles()!!.single()

    @Test
    fun groundLogDownloadCopiesTheAirUnitsLogFolder() {
        // 400,000 bytes of a repeating pattern, so a copy with a block dropped or shifted would
        // not equal the source.
        val image = ByteArray(400_000) { (it * 31 + 7).toByte() }
        val text = "link ok\n".repeat(50).toByteArray()
        // A file nested one folder deeper checks that the download recurses into subfolders and
        // keeps their layout.
        airUnit("127.0.0.41", 100_000, "log/image.log" to image, "log/2024/link.txt" to text)
        val model = viewModel()

        ExportLogAction(model)()

        val loading = waitFor("a progress") { model.firstDownloadStateFlow.value.takeIf { it.downloadLoading } }
        // The progress text must be a name, then a size in parentheses with at most one decimal
        // and an optional K, M or G, then a percentage. A text such as image.log(390.6KB) 42%
        // would match.
        assertTrue(loading.downloadDesc, Regex("""\S+\(\d+(\.\d)?[KMG]?B\) \d+%""").matches(loading.downloadDesc))
        val end = waitFor("the end") { model.firstDownloadStateFlow.value.takeIf { !it.downloadLoading } }
        assertEquals(rcu.app.getString(R.string.download_fence_success), end.downloadDesc)
        val folder = downloadsOf("GroundImageLog")
        assertArrayEquals(image, File(folder, "image.log").readBytes())
        assertArrayEquals(text, File(folder, "2024/link.txt").readBytes())
    }

    @Test
    fun cancelResetsTheSkyDownloadAndStopsItPartWay() {
        // A file many times larger than the per-unit rate keeps the transfer running long enough
        // for the reset to land part way.
        val size = 2_000_000
        airUnit("127.0.0.42", 64_000, "log/image.log" to ByteArray(size))
        val model = viewModel()

        ExportLogAction2(model)()
        waitFor("a progress") { model.secondDownloadStateFlow.value.takeIf { it.downloadLoading } }
        ResetSecondDownloadClick(model)()

        // The wait ends once the text is non-empty and no longer ends in a percentage, that is,
        // once the download has settled on a final message after the reset.
        waitFor("the download's end") { model.secondDownloadStateFlow.value.downloadDesc.takeIf { it.isNotEmpty() && !it.endsWith("%") } }
        // The file left behind is shorter than the source, which shows the transfer stopped rather
        // than finished.
        assertTrue(File(downloadsOf("SkyImageLog"), "image.log").length() < size)
    }

    @Test
    fun downloadFailsWhenTheAirUnitIsDownOrGoesDown() {
        // No airUnit has been started yet, so nothing listens at the ground address for the first
        // attempt.
        val model = viewModel()
        val dir = tmp.newFolder("out")

        // No server: no client, and the page keeps its state.
        runBlocking { groundImageLogDownload(model, dir) }
        // A failed connection leaves no FTP client, and the state stays equal to a fresh
        // ImageLogDownloadState.
        assertNull(model.firstFtpClient)
        assertEquals(ImageLogDownloadState(), model.firstDownloadStateFlow.value)

        // The server stops part way through.
        val unit = airUnit("127.0.0.41", 64_000, "log/image.log" to ByteArray(400_000))
        ExportLogAction(model)()
        waitFor("a progress") { model.firstDownloadStateFlow.value.takeIf { it.downloadLoading } }
        // Closing the server while the state reports progress makes the transfer fail mid-file.
        unit.close()
        val end = waitFor("the end") { model.firstDownloadStateFlow.value.takeIf { !it.downloadLoading } }
        assertEquals(rcu.app.getString(R.string.download_fence_fail), end.downloadDesc)
    }

    @Test
    fun debugSwitchSendsLogToBothAirUnitsAndSetsTheControllersImageLogSwitch() {
        // Rate 0 and no files: these air units only need to count the log commands they receive.
        val ground = airUnit("127.0.0.41", 0)
        val sky = airUnit("127.0.0.42", 0)
        val model = viewModel()
        val toggle = ViewModelToggleCallback(model, rcu.app)
        // As the page does on opening: it has the controller's switches read; the first answer opens the service's
        // binary log, which sets the switches too, so the page is used once that has been reported.
        runBlocking { RcuConnectionCollector(model) }
        waitFor("the binary log on") { rcu.client.uLogEnabled.value.takeIf { it } }

        toggle(true)

        // The command counts are checked only after the model's flag turns on.
        waitFor("the image-transmission log on") { model.statusFlag2.value.takeIf { it } }
        assertTrue(rcu.standIn.debugImageLog)
        // Exactly one command each; two would mean the switch sent the command twice to the same
        // unit.
        assertEquals(1, ground.logCommands.get())
        assertEquals(1, sky.logCommands.get())

        // Switching off only sets the controller's switch: the air units are not told.
        toggle(false)

        waitFor("the image-transmission log off") { model.statusFlag2.value.takeIf { !it } }
        assertFalse(rcu.standIn.debugImageLog)
        assertEquals(listOf(1, 1), listOf(ground.logCommands.get(), sky.logCommands.get()))
    }
}
