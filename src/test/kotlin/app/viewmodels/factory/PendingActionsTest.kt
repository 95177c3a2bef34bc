/*
 * Checks that PendingActions.runPending refuses to run off the main thread: it throws
 * IllegalStateException without calling any listener. On the main thread it calls every
 * OnClearedListener in pending. Under Robolectric the test's own thread is the main thread, which
 * is why the direct call at the end succeeds.
 */
package app.viewmodels.factory

import android.app.Application
import dagger.hilt.android.lifecycle.RetainedLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The retained view-model lifecycle's clear step: main thread only, every listener told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PendingActionsTest {

    @Test
    fun clearingRunsEveryListenerOnTheMainThreadOnly() {
        val actions = PendingActions()
        var cleared = 0
        // Two listeners that each bump the same counter, so the count tells how many ran.
        actions.pending += RetainedLifecycle.OnClearedListener { cleared++ }
        actions.pending += RetainedLifecycle.OnClearedListener { cleared++ }

        var offMain: Throwable? = null
        // join() waits for the thread, so offMain is set before the assertions read it.
        Thread { offMain = runCatching { actions.runPending() }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(offMain is IllegalStateException)
        // The thread check fires before any listener runs.
        assertEquals(0, cleared)

        actions.runPending()
        // Both listeners ran, each exactly once.
        assertEquals(2, cleared)
    }
}
