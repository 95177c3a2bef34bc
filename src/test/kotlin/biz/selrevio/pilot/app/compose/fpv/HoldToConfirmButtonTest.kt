/*
 * Composes the fpv action button content under a test tag and drives it with synthetic touches,
 * advancing the main looper's clock by hand so that the 2 s hold is measured in virtual time. A
 * counter captured by the confirm lambda records how many confirms fired.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import com.reebot.unigcs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The fpv action button confirms only after a 2 s hold; a short press does nothing.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoldToConfirmButtonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun confirmsOnlyAfterTheHold() {
        var confirmed = 0
        val button = ActionButtonContent(Modifier.testTag("hold"), 40f, R.drawable.ic_file_back, null) { confirmed++ }
        compose.setContent { button() }

        compose.onNodeWithTag("hold").performTouchInput { down(center); up() }
        // The press ended before these 2100 ms, so passing the hold time here must confirm
        // nothing.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
        assertEquals(0, confirmed)

        compose.onNodeWithTag("hold").performTouchInput { down(center) }
        // The finger stays down across the same 2100 ms, and the count is read only after the
        // release and once composition has settled.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        compose.onNodeWithTag("hold").performTouchInput { up() }
        compose.waitForIdle()
        assertEquals(1, confirmed)
    }
}
