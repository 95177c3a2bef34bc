/*
 * Checks ArcStateUpdater and ArcStateDisarmAction, which change the rotation flags in a snapshot
 * list of MotorData, and the label of AllMotorsButtonContent. ArcStateUpdater returns a suspend
 * lambda with a CoroutineScope receiver, which the test calls with its own runBlocking scope. All
 * steps share one list, so each assertion depends on the state left by the step before it. The
 * final check on motor numbers shows that only the rotation flags changed, not the numbering or
 * order.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import testutil.inDiscardedSnapshot
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The motor test page: the arcs that show which motors spin, and its "All motors" button label.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotorArcActionsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Reduces the list to its rotation flags so the assertions compare plain Boolean lists.
     */
    private fun rotations(list: List<MotorData>) = list.map { it.rotation }

    @Test
    fun singleMotorStartsOnlyItsArcAllStartsEveryArcAndStopClearsThemAll() = inDiscardedSnapshot { runBlocking {
        val arcs = mutableStateListOf(MotorData(1, false), MotorData(2, false), MotorData(3, false))

        // Starting a single motor numbered 2 turns on only the entry whose number is 2.
        val single: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = ArcStateUpdater(true, false, arcs, 2)
        single(this)
        assertEquals(listOf(false, true, false), rotations(arcs))

        // Number 9 matches no entry, so nothing changes and no error is raised.
        val unknown: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = ArcStateUpdater(true, false, arcs, 9)
        unknown(this)
        assertEquals(listOf(false, true, false), rotations(arcs))

        // With the all flag set, the motor number is ignored and every arc turns on.
        val all: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = ArcStateUpdater(true, true, arcs, 2)
        all(this)
        assertEquals(listOf(true, true, true), rotations(arcs))

        // Disarm stops motor number 3 only.
        ArcStateDisarmAction(arcs).invoke()
        assertEquals(listOf(true, true, false), rotations(arcs))

        // Stopping clears every arc, whatever number is passed.
        val stop: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = ArcStateUpdater(false, false, arcs, 2)
        stop(this)
        assertEquals(listOf(false, false, false), rotations(arcs))
        assertEquals(listOf(1, 2, 3), arcs.map { it.number })
    } }


    @Test
    fun allMotorsButtonShowsItsLabel() {
        // Row supplies the RowScope receiver that the content needs.
        compose.setContent { Row { AllMotorsButtonContent() } }
        compose.onNodeWithText("All motors").assertExists()
    }
}
