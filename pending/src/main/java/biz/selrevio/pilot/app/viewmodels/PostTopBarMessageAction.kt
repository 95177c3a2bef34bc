package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag

/**
 * Puts [msg] as an INFO message at the head of the message queue while holding the lock.
 * A repeat of the newest message replaces it and carries its repeat count on.
 */
internal suspend fun TopBarViewModel.postTopBarMessageAction(msg: String) {
    // The notifier lock keeps the peek, removals and insert below as one step against other
    // posters.
    val n = notifier
    n.lock()
    try {
        val newMsg = AppMessage(LogLevel.INFO, msg, LogTag.UniGCS.value)
        val last = messageQueue.firstOrNull()
        if (last != null && last.matches(newMsg)) {
            newMsg.repeatCount = last.repeatCount + 1
            messageQueue.removeFirst()
        }
        // Older copies with the same text go too, so each text appears once; only a repeat at the
        // head keeps its count.
        messageQueue.removeAll { info -> info.message == msg }
        messageQueue.addFirst(newMsg)
        refreshMessages()
    } finally {
        n.unlock()
    }
}
