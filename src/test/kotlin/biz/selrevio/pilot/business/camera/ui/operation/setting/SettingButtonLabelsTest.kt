/*
 * Renders the three SettingComposables2 button contents inside Buttons, plus
 * FileLambdas.fileLambda on its own, then checks three string resources. The download icon has no
 * text, so it only has to compose without throwing.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.business.camera.ui.file.FileLambdas
import com.reebot.unigcs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The camera settings' shared button contents (the app's composable singletons) show their labels;
// the file screen's download icon draws through its wrapper.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingButtonLabelsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun singletonsShowLabels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            Column {
                // RowScope lambdas take the receiver, the current Composer and 0 for the changed
                // flags, so each one runs in full.
                Button(onClick = {}) { SettingComposables2.photoComposable.invoke(this, currentComposer, 0) }
                Button(onClick = {}) { SettingComposables2.videoComposable.invoke(this, currentComposer, 0) }
                Button(onClick = {}) { SettingComposables2.gimbalComposable.invoke(this, currentComposer, 0) }
                // A content without receiver goes through the composable-lambda wrapper.
                FileLambdas.fileLambda.invoke(currentComposer, 0)
            }
        }
        // Each text is looked up anywhere in the tree, and reading it from resources keeps the
        // check valid in any translation.
        compose.onNodeWithText(app.getString(R.string.thermal_calibration_parameter)).assertExists()
        compose.onNodeWithText(app.getString(R.string.camera_reset_default)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cancel)).assertExists()
    }
}
