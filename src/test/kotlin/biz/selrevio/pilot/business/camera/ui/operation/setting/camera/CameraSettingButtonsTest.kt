/*
 * Composes five button contents, each in its own Row, and checks their English labels. Two of them
 * come from the parent setting package and the other three from this one.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFileButtonContent
import biz.selrevio.pilot.business.camera.ui.operation.setting.TfCardFormatButtonContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The camera settings panel's button labels: files, TF-card format, zoom calibration steps and save.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSettingButtonsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun buttonsShowTheirLabels() {
        compose.setContent {
            Column {
                Row { CameraFileButtonContent() }
                Row { TfCardFormatButtonContent() }
                Row { ZoomCalibrationNextButton() }
                Row { CameraEndButton() }
                Row { SaveButton() }
            }
        }
        // The labels are literal English strings, so they depend on the test's default locale.
        for (label in listOf("Files", "Format TF card", "Next", "End", "Save")) {
            // assertExists needs exactly one matching node, so a label that is missing or shown
            // twice both fail here.
            compose.onNodeWithText(label).assertExists()
        }
    }
}
