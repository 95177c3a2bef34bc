/*
 * Adds a message to the head of the top bar queue while holding the view model's notifier mutex,
 * so appenders launched concurrently edit the queue one at a time.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag

/**
 * 在互斥锁内把一条 INFO 消息加入队首：
 * 若与队首消息匹配，则累加重复次数并移除旧的队首；
 * 再按 [MessageMatchFilter2] 移除旧消息，插入新消息后刷新。
 */
internal class TopBarMessageAppender(
    private val viewModel: TopBarViewModel,
    private val msg: String,
) {
    suspend fun run() {
        val mutex = viewModel.notifier
        mutex.lock(owner = null)
        try {
            val entry = AppMessage(LogLevel.INFO, msg, LogTag.UniGCS.value)
            val queue = viewModel.messageQueue
            val last = queue.firstOrNull()
            if (last != null && last.matches(entry)) {
                // A matching head with repeatCount 2 gives the new entry 3.
                entry.repeatCount = last.repeatCount + 1
                queue.removeFirst()
            }
            queue.removeAll(MessageMatchFilter2(msg))
            queue.addFirst(entry)
            viewModel.refreshMessages()
        } finally {
            // Unlocking in finally frees the mutex even if an update throws.
            mutex.unlock(null)
        }
    }
}
