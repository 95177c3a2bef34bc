/*
 * Calls the flight view's snack-bar functions directly, with a MessageQueue on an unconfined scope
 * and plain mutable states in place of the view's states. Each test runs inside a discarded
 * snapshot, so its state writes never reach the global snapshot.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.ui.common.component.MessageQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

/** The flight view's snack-bar hints: the RTK guide and the obstacle-avoidance hint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FpvSnackBarTest {

    @Test
    fun rtkHintIsShownOnceWhileTheGuideIsOnAndRemovedAfter() = inDiscardedSnapshot {
        // Unconfined runs the queue's coroutines on the caller's thread until their first
        // suspension, so messageList can be read right after each call.
        val queue = MessageQueue(CoroutineScope(Dispatchers.Unconfined))
        val guide = mutableStateOf(true)
        runBlocking {
            RtkNotConnectSnackbar(guide, queue, "RTK not connected", "Connect")
            // A second call while the guide is on must still leave one message, because the hint
            // is keyed and a repeat does not stack.
            RtkNotConnectSnackbar(guide, queue, "RTK not connected", "Connect")
        }
        val shown = queue.messageList.single()
        assertEquals("rtk_not_connect", shown.key)
        assertEquals("Connect", shown.actionText)

        // Turning the guide off and calling again takes the keyed message back out of the queue.
        guide.value = false
        runBlocking { RtkNotConnectSnackbar(guide, queue, "RTK not connected", "Connect") }
        assertTrue(queue.messageList.isEmpty())
    }

    @Test
    fun avoidanceHintNeedsItsKeyAConnectionAndAvoidanceOff() = inDiscardedSnapshot {
        val queue = MessageQueue(CoroutineScope(Dispatchers.Unconfined))
        val connected = mutableStateOf(false)
        val avoidanceOn = mutableStateOf(false)
        val handler = AvoidanceSnackBarHandler(connected, queue, "Avoidance is off", "Turn on", avoidanceOn)
        // Each of the first two calls misses one condition: the right key while disconnected, then
        // an unrelated key while connected.
        handler("obstacle_disabled")
        connected.value = true
        handler("storage_low_space")
        assertTrue(queue.messageList.isEmpty())

        handler("obstacle_disabled")
        assertEquals(listOf("obstacle_disabled"), queue.messageList.map { it.key })
        assertEquals(5_000L, queue.messageList.single().resendDelayMs)
    }
}
