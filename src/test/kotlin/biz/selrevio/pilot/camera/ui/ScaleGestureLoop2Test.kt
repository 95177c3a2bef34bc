/*
 * The scale loop runs in a pointerInput block on a 300 dp box, and each Offset it hands to its
 * callback is recorded in steps.
 */
package biz.selrevio.pilot.camera.ui

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The picture-in-picture scale handle hands every drag step to its scale callback.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleGestureLoop2Test {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun dragStepsReachTheScaleCallback() {
        val steps = mutableListOf<Offset>()
        compose.setContent {
            // With Unit as the key, the pointer block is not restarted on recomposition, so one
            // loop sees the whole gesture.
            Box(Modifier.size(300.dp).testTag("handle").pointerInput(Unit) { ScaleGestureLoop2 { steps += it } })
        }
        compose.onNodeWithTag("handle").performTouchInput {
            down(center)
            // Five moves of 30 px to the left, starting from the centre, with no vertical part.
            repeat(5) { moveBy(Offset(-30f, 0f)) }
            up()
        }
        compose.runOnIdle {
            assertTrue(steps.isNotEmpty())
            // Only the direction is checked, not the number of steps: every step points left and
            // the vertical parts sum to zero within 0.001.
            assertTrue(steps.all { it.x < 0f })
            assertEquals(0f, steps.sumOf { it.y.toDouble() }.toFloat(), 0.001f)
        }
    }
}
