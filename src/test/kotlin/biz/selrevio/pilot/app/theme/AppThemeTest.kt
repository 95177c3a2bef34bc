/*
 * Sets AppTheme content with dynamic colour off on a Robolectric ComponentActivity, and idles the
 * main looper so the composition and its effects run. It then checks what the theme did to the
 * window: the status bar colour and the light-status-bar appearance.
 */
package biz.selrevio.pilot.app.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    /**
     * onPrimary receives the colour scheme's primary from inside the composition. The activity is
     * returned so tests can read its window.
     */
    private fun themed(darkTheme: Boolean, onPrimary: (Color) -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(darkTheme = darkTheme, dynamicColor = false) {
                onPrimary(MaterialTheme.colorScheme.primary)
                Text("themed")
            }
        }
        // Without this idle, the composition and any effect that writes to the window may not have
        // run when the window is read.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun themePaintsTheStatusBarInItsPrimaryColour() {
        var primary = Color.Unspecified
        val window = themed(darkTheme = true) { primary = it }.window
        // Unspecified here would mean the content never composed.
        assertTrue(primary != Color.Unspecified)
        assertEquals(primary.toArgb(), window.statusBarColor)
        // StatusBarEffect sets the light status bar appearance to darkTheme
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }

    @Test
    fun lightThemeClearsTheLightStatusBarAppearance() {
        val window = themed(darkTheme = false) {}.window
        assertFalse(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }
}
