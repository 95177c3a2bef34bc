/*
 * InputNumberTipContent takes a state holder and returns a composable. Writing to the state
 * recomposes the tip, so a single setContent shows both the invalid and the valid case.
 */
package biz.selrevio.pilot.ui.common.component

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The number field's tip shows while the text is not a number and goes once it is.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputNumberTipContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tipFollowsWhetherTheTextIsANumber() {
        // "12a" has a letter after its digits, so it does not count as a number and the tip is
        // shown.
        val input = mutableStateOf("12a")
        val tip = InputNumberTipContent(input)
        compose.setContent { tip() }
        compose.onNodeWithText("Enter a number").assertExists()

        // The write happens on the idle UI thread, and "-12.5" shows that a leading minus and a
        // decimal point are both accepted.
        compose.runOnIdle { input.value = "-12.5" }
        compose.onNodeWithText("Enter a number").assertDoesNotExist()
    }
}
