/*
 * Exercises flight-settings helper objects outside any screen: the log-selection toggle and match
 * predicate, the motor rotation stop effect, the firmware-upgrade progress coroutine and the
 * arc-clearing action. It also checks the confirm and format button labels through Compose. The
 * helpers work on MutableState or snapshot lists and are invoked directly, and the assertions read
 * the state they changed. Those tests run inside inDiscardedSnapshot, and only the label test
 * composes UI.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import biz.selrevio.core.flycontrol.upgrade.Programming
import biz.selrevio.core.flycontrol.upgrade.UpgradeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Flight-log selection, the motor arcs' stop path and the confirm and format button labels of the flight settings.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightLogAndRotationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun logSelectionTogglesByIdAlone() = inDiscardedSnapshot {
        val selected = mutableStateListOf<FlightLogItem>()
        // Log id 3. It shares id, time and size with the later entry below and differs from it in
        // the last three fields.
        val log = FlightLogItem(3, "2026-12-15 10:00", 2048, 0, 0L, "idle")
        ToggleSelectedLogAction(selected, log).invoke()
        assertEquals(listOf(log), selected)
        // Another snapshot of the same log (download progressed) counts as selected and is removed.
        val later = FlightLogItem(3, "2026-12-15 10:00", 2048, 1024, 5L, "downloading")
        assertTrue(LogItemMatchPredicate(log).invoke(later))
        // This copy is not the object that was stored, so the list can only end up empty if the
        // toggle finds the stored entry by matching on id.
        ToggleSelectedLogAction(selected, later).invoke()
        assertTrue(selected.isEmpty())
    }

    @Test
    fun stoppingARunningRotationCancelsItsJobAndReportsTheStop() = inDiscardedSnapshot { runBlocking {
        // A plain Job gives the effect something to cancel without starting any rotation.
        val job = Job()
        val rotationJob = mutableStateOf<Job?>(job)
        var stopped = 0
        // The mutableStateOf(true) argument says a rotation is running. With these arguments the
        // effect cancels the job held in rotationJob and calls the stop callback once.
        RotationAnimationEffect(false, 90f, true, { stopped++ }, mutableStateOf(true), Animatable(0f), rotationJob, 1000L)
        assertTrue(job.isCancelled)
        assertEquals(1, stopped)
        // Not rotating: nothing to stop.
        RotationAnimationEffect(false, 90f, true, { stopped++ }, mutableStateOf(false), Animatable(0f), rotationJob, 1000L)
        assertEquals(1, stopped)
    } }

    @Test
    fun firmwareUpgradeProgressFollowsProgrammingAndOffersCloseWhenDone() = inDiscardedSnapshot { runBlocking {
        // The coroutine copies the percentage from Programming into progress: 40 in, 40 out.
        val state = mutableStateOf<UpgradeState>(Programming(40))
        val progress = mutableStateOf(0)
        val showClose = mutableStateOf(false)
        UpgradeProgressCoroutine(state, progress, showClose)()
        assertEquals(40, progress.value)
        assertFalse(showClose.value)
        state.value = UpgradeState.Done
        // Done carries no percentage, so progress keeps its last value of 40 while showClose turns
        // true.
        UpgradeProgressCoroutine(state, progress, showClose)()
        assertEquals(40, progress.value)
        assertTrue(showClose.value)
    } }

    @Test
    fun clearArcSelectionStopsMotorNumberEightOnly() = inDiscardedSnapshot {
        // Both motors start out rotating, so the result [false, true] shows that only the entry
        // numbered 8 was stopped.
        val arcs = mutableStateListOf(MotorData(8, true), MotorData(2, true))
        ClearArcSelectionAction(arcs).invoke()
        assertEquals(listOf(false, true), arcs.map { it.rotation })
    }

    @Test
    fun confirmLabelFallsBackToTheLocalizedText() {
        // ConfirmButtonText(null) falls back to the localized "Confirm", while a non-null text
        // replaces it. StorageFormatButtonText takes the RowScope as its argument.
        compose.setContent { Row { ConfirmButtonText(null)(this); ConfirmButtonText("Go")(this); StorageFormatButtonText(this) } }
        compose.onNodeWithText("Confirm").assertExists()
        compose.onNodeWithText("Go").assertExists()
        compose.onNodeWithText("Format").assertExists()
    }
}
