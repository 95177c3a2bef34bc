/*
 * Covers three flight-parameter helpers. WarningCardContent is rendered in Compose,
 * BitmaskSelectionEffect is invoked directly as a suspend lambda, and LoiterValidityToggler runs
 * under runBlocking. Tapping the card's confirm text reports the current check-box value through
 * its callback, so taps before and after toggling record both values. The effect fills a snapshot
 * list with either the set bit positions of a mask or the value itself.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Flight-parameter pages: the write warning card with its "don't ask again" box, and the bitmask option pre-selection.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParamWarningAndBitmaskTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun warningCardReportsTheDontAskAgainChoice() {
        val answers = mutableListOf<Boolean>()
        val checkState = mutableStateOf(false)
        // Each answer is appended, so the list keeps the order of the taps.
        compose.setContent { Column { WarningCardContent({ answers.add(it) }, checkState, 0)(this) } }
        compose.onNodeWithText("Warning").assertExists()
        compose.onNodeWithText("Compass calibration finished").performClick()
        // onNode requires exactly one match, so the don't-ask-again box is the only toggleable
        // node. Clicking it flips checkState before the second tap.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Compass calibration finished").performClick()
        assertEquals(listOf(false, true), answers)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun bitmaskValueSelectsItsSetBitIndicesAndPlainValueItself() = inDiscardedSnapshot {
        // A completion that ignores its result lets the suspend lambda be started from plain code
        // through invoke(scope, continuation).
        val done = Continuation<Unit>(EmptyCoroutineContext) {}
        val selected = mutableStateListOf<Float>()
        // As a bitmask, 5 is binary 101, so bit indices 0 and 2 are selected.
        BitmaskSelectionEffect(true, 5f, selected, null).invoke(GlobalScope, done)
        assertEquals(listOf(0f, 2f), selected.toList())
        selected.clear()
        // A zero mask has no set bits, but the result is still [0f].
        BitmaskSelectionEffect(true, 0f, selected, null).invoke(GlobalScope, done)
        assertEquals(listOf(0f), selected.toList())
        selected.clear()
        // When it is not a bitmask, 7 is kept whole instead of being split into bits 0, 1 and 2.
        BitmaskSelectionEffect(false, 7f, selected, null).invoke(GlobalScope, done)
        assertEquals(listOf(7f), selected.toList())
    }

    @Test
    fun loiterValidityFlipsOnceItsDelayHasPassed() = inDiscardedSnapshot {
        val loiterIsValid = mutableStateOf(true)
        // runBlocking waits out the toggler's delay, so the flag has already flipped when it
        // returns.
        kotlinx.coroutines.runBlocking { LoiterValidityToggler(loiterIsValid) }
        assertEquals(false, loiterIsValid.value)
    }
}
