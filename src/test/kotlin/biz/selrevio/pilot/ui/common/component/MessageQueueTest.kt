/*
 * Tests MessageQueue and SnackBarDismissAction without any UI. The first test runs inside a
 * discarded snapshot, so the queue's state-backed list can change without a composition. The
 * second test queues on the Default dispatcher, so a delayed hand-back runs on a real thread while
 * the test waits for it with a timeout.
 */
package biz.selrevio.pilot.ui.common.component

import android.app.Application
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

/** The snackbar queue behind the shared snackbar component, and its dismiss action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageQueueTest {

    @Test
    fun keysAreShownOnceAndAtMostThreeMessagesStay() = inDiscardedSnapshot {
        // Unconfined runs any coroutine the queue starts at once, on the calling thread.
        val queue = MessageQueue(CoroutineScope(Dispatchers.Unconfined))
        val first = queue.findOrAddMessage("gps", "No GPS", null, 0L, false, 0L)
        // the same key gives the queued message back, its text unchanged
        assertEquals(first, queue.findOrAddMessage("gps", "GPS lost", null, 0L, false, 0L))
        assertEquals("No GPS", queue.messageList.single().message)

        // showMessage is reached through the companion and adds to the same list as addMessage.
        MessageQueue.showMessage(queue, "wind", "Strong wind", null, 0L, 12)
        // a message shown without a colour carries Color.Unspecified
        assertEquals(Color.Unspecified.value.toLong(), queue.messageList.last().backgroundColor)
        queue.addMessage("a", "A", null, 0L, false, 0L)
        queue.addMessage("b", "B", null, 0L, false, 0L)
        // the oldest goes first, and ids keep counting up
        assertEquals(listOf("wind", "a", "b"), queue.messageList.map { it.key })
        assertEquals(listOf(1, 2, 3), queue.messageList.map { it.id })

        queue.removeMessage("a")
        // Removing a key that is not queued leaves the list as it was and throws nothing.
        queue.removeMessage("none")
        assertEquals(listOf("wind", "b"), queue.messageList.map { it.key })
    }

    @Test
    fun dismissHandsTheKeyBackAtOnceOrAfterTheResendDelay() {
        // A real dispatcher is needed because the 50 ms resend delay only passes in real time.
        val scope = CoroutineScope(Dispatchers.Default)
        val queue = MessageQueue(scope)
        val handedBack = mutableListOf<Any?>()
        val delayed = CompletableDeferred<Any?>()
        // The key "later" completes the deferred so the test can wait for it. Every other key goes
        // into the list that is checked right away.
        queue.collectJob = { key: Any? -> if (key == "later") delayed.complete(key) else handedBack += key; Unit }
        inDiscardedSnapshot {
            queue.addMessage("now", "Now", null, 0L, false, 0L)
            val now = queue.messages[0]
            queue.addMessage("later", "Later", null, 0L, false, 50L)
            // "now" was queued with a zero delay as the last argument, so dismissing it hands the
            // key back before invoke returns.
            SnackBarDismissAction(queue, now).invoke()
            assertEquals(listOf<Any?>("now"), handedBack)
            // Once "now" is gone, the only message left is "later". Dismissing it empties the
            // queue at once, while its key is handed back only after 50 ms.
            SnackBarDismissAction(queue, queue.messages.single()).invoke()
            assertEquals(0, queue.messages.size)
            // a message no longer queued is left alone
            SnackBarDismissAction(queue, now).invoke()
        }
        // The five-second timeout puts a limit on the wait for the delayed hand-back of "later".
        runBlocking { assertEquals("later", withTimeout(5_000) { delayed.await() }) }
        // Dismissing "now" a second time must not have handed its key back again.
        assertEquals(listOf<Any?>("now"), handedBack)
        // Cancelling the scope stops any coroutine the queue started from running past the test.
        scope.cancel()
    }
}
