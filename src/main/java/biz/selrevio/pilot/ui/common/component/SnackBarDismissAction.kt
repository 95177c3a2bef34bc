/*
 * Removes the snack bar with the matching id from the manager's list. A positive resend delay
 * reschedules it through DelayedCallbackCoroutine; otherwise its key goes to collectJob, if that
 * is set.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.launch

class SnackBarDismissAction(
    private val manager: MessageQueue,
    private val snackBar: SnackBarData,
) : () -> Unit {
    override fun invoke() {
        val messages = manager.messages
        val index = messages.indexOfFirst { it.id == snackBar.id }
        // An id that is no longer in the list does nothing.
        if (index >= 0) {
            val msg = messages.removeAt(index)
            if (msg.resendDelayMs > 0L) {
                manager.scope.launch { DelayedCallbackCoroutine(msg, manager).invoke(this) }
            } else {
                manager.collectJob?.invoke(msg.key)
            }
        }
    }
}
