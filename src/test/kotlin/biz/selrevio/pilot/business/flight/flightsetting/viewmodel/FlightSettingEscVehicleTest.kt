package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmClick
import messages.EscNode
import messages.FileErrorCode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.AppVehicleLink
import testutil.waitFor

/**
 * The flight-setting page's model (FlightControlSettingViewModel, from the view-model component) on the app's link
 * to the vehicle stand-in: the ESC telemetry of the autopilot and the DroneCAN ESCs behind it, whose firmware the
 * page's upgrade button (UpgradeConfirmClick) sends over CAN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightSettingEscVehicleTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val link = AppVehicleLink()

    @After
    fun stop() = link.close()

    private fun connectedPage(): FlightControlSettingViewModel {
        return link.viewModel(FlightControlSettingViewModel::class.java)
    }

    /** ESC_TELEMETRY_1_TO_4 and 5_TO_8 fill the page's ESC rows in ESC order, one row per ESC of each message. */
    @Test
    fun escTelemetryReachesThePage() {
        link.vehicle.escTelemetry[1] = intArrayOf(41, 2510, 1230, 5200)
        link.vehicle.escTelemetry[6] = intArrayOf(45, 2490, 980, 4800)
        val page = connectedPage()

        val rows = waitFor("eight ESC rows") { page.escList.value.takeIf { it.size == 8 }?.map { it as EscItem } }
        assertEquals((1..8).map { "ESC $it" }, rows.map { it.name })
        assertEquals(listOf(41f, 2510f, 1230f, 5200f), rows[0].let { listOf(it.temperature, it.volt, it.current, it.rpm) })
        assertEquals(listOf(45f, 2490f, 980f, 4800f), rows[5].let { listOf(it.temperature, it.volt, it.current, it.rpm) })
        assertEquals(0f, rows[1].rpm)
    }

    /**
     * The page lists the CAN ESC by its node info; confirming an upgrade with a firmware file sends
     * BeginFirmwareUpdate to the node, which reads the file from the app block by block (file.Read) and installs it.
     */
    @Test
    fun upgradesACanEscsFirmware() {
        link.vehicle.escNodes[21] = 0 to 0
        val page = connectedPage()
        val node = waitFor("the ESC's node info") { page.escInShow.value.firstOrNull { it.deviceName == "standin.esc.21" } }
        val image = ByteArray(1000) { (it * 31 + 7).toByte() }
        val file = dir.newFile("esc.bin").apply { writeBytes(image) }

        UpgradeConfirmClick(mutableStateOf(true), mutableStateOf(false), page, mutableStateOf(file.path), mutableStateOf<EscNode?>(node))()

        assertArrayEquals(image, waitFor("the installed firmware") { link.vehicle.escFirmware(21) })
    }

    /**
     * A node that reads a file other than the firmware, with no upgrade under way, is answered NOT_FOUND alone: nothing
     * is read or installed, and the link is then released as after any session (the disconnect in [stop]).
     */
    @Test
    fun answersAReadOfAnotherFileNotFound() {
        link.vehicle.escNodes[21] = 0 to 0
        val page = connectedPage()
        waitFor("the ESC's node info") { page.escInShow.value.firstOrNull { it.deviceName == "standin.esc.21" } }

        link.vehicle.escRead(21, "other.bin")

        assertEquals(FileErrorCode.NOT_FOUND.value, waitFor("the read's answer") { link.vehicle.escReadError(21) })
        assertNull(link.vehicle.escFirmware(21))
    }
}
