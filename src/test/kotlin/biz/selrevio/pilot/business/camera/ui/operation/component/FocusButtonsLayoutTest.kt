/*
 * FocusButtonsLayout takes press callbacks for focus in and focus out and returns content. The
 * test places that content in a tagged Column and touches it near the top.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The camera's focus-in button reports true while held and false once released; focus-out stays untouched.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FocusButtonsLayoutTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun holdingFocusInReportsPressAndRelease() {
        val focusIn = mutableListOf<Boolean>()
        val focusOut = mutableListOf<Boolean>()
        val buttons = FocusButtonsLayout({ focusIn += it }, { focusOut += it })
        compose.setContent { Column(Modifier.testTag("focus")) { buttons() } }

        // A point two pixels below the top centre lands on the first button in the column, which
        // must be the focus-in button.
        compose.onNodeWithTag("focus").performTouchInput { down(topCenter.copy(y = 2f)) }
        compose.waitForIdle()
        assertEquals(listOf(true), focusIn)
        // Lifting the same pointer reports false to the same callback.
        compose.onNodeWithTag("focus").performTouchInput { up() }
        compose.waitForIdle()
        assertEquals(listOf(true, false), focusIn)
        // The other button received no event from this touch.
        assertEquals(emptyList<Boolean>(), focusOut)
    }
}
