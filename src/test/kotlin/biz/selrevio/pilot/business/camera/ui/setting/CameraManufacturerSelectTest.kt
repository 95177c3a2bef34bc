/*
 * Checks the stream settings' manufacturer picker in three steps. SelectManufacturerOption stores
 * the pick and closes the dropdown, OptionLabelText shows the display name, and
 * ConfirmSelectionAction hands the stream URL, manufacturer and device to its callback. The state
 * steps run inside inDiscardedSnapshot, outside the compose rule's content.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.camera.Manufacturer
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// The camera manufacturer picker of the stream settings: the option label, the pick and the confirm.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraManufacturerSelectTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedOptionIsShownAndConfirmPassesTheDeviceOnlyWithAControlUrl() {
        val siyi = CameraManufacturerData("SIYI", Manufacturer.SIYI)
        inDiscardedSnapshot {
            val selected = mutableStateOf<CameraManufacturerData?>(null)
            val expanded = mutableStateOf(true)
            // Picking sets selected to siyi and expanded to false.
            SelectManufacturerOption(siyi, selected, expanded).invoke()
            assertEquals(siyi, selected.value)
            assertEquals(false, expanded.value)
        }

        compose.setContent { OptionLabelText(siyi) }
        compose.onNodeWithText("SIYI").assertExists()

        inDiscardedSnapshot { confirmPassesTheDeviceOnlyWithAControlUrl(siyi) }
    }

    private fun confirmPassesTheDeviceOnlyWithAControlUrl(siyi: CameraManufacturerData) {
        val confirmed = mutableListOf<Triple<String, Manufacturer, CameraDeviceInfo?>>()
        val stream = mutableStateOf("rtsp://127.0.0.1:8554/main")
        // A device with a control URL and model 7, whose stream URL is stale.
        val device = mutableStateOf<CameraDeviceInfo?>(
            CameraDeviceInfo(streamUrl = "rtsp://old", controlUrl = "127.0.0.1:37260", model = 7)
        )
        // The action takes the callback plus the stream, selection and device states, and reads
        // them only when invoked, as the later change to device shows.
        val confirm = ConfirmSelectionAction({ s, m, d -> confirmed += Triple(s, m, d) }, stream, mutableStateOf(siyi), device)
        confirm.invoke()
        // The device passed on carries the current stream URL in place of its stale one.
        assertEquals("rtsp://127.0.0.1:8554/main", confirmed[0].third!!.streamUrl)
        // It still keeps its model of 7.
        assertEquals(7, confirmed[0].third!!.model)
        assertEquals(Manufacturer.SIYI, confirmed[0].second)

        // An empty controlUrl makes confirm pass null instead of a device.
        device.value = CameraDeviceInfo(streamUrl = "rtsp://old", controlUrl = "")
        confirm.invoke()
        assertNull(confirmed[1].third)
    }
}
