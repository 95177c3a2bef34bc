/*
 * PressRepeatCoroutine runs under runTest's virtual clock, so the one-second spacing is checked
 * without real waiting; presses keeps each value the press callback receives.
 */
package biz.selrevio.pilot.camera.ui.component

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// A held camera button repeats its press once a second until sending is switched off.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PressRepeatCoroutineTest {

    @Test
    fun pressesAtOnceThenEverySecondUntilSendingStops() = inDiscardedSnapshot {
        val sending = mutableStateOf(false)
        val presses = mutableListOf<Boolean>()
        runTest {
            val job = launch { PressRepeatCoroutine(sending) { presses += it }.invoke(this) }
            // runCurrent runs the coroutine up to its first delay; by then it has set sending to
            // true and pressed once.
            runCurrent()
            assertEquals(true, sending.value)
            assertEquals(1, presses.size)
            advanceTimeBy(2500L)
            // At 2.5 s of virtual time the presses at 1 s and 2 s have run, giving 3.
            assertEquals(3, presses.size)
            sending.value = false
            advanceTimeBy(2000L)
            assertEquals(listOf(true, true, true), presses)
            // With sending false, no fourth press comes by 4.5 s and every press carried true. The
            // job also ended on its own, without being cancelled.
            assertEquals(true, job.isCompleted)
        }
    }
}
