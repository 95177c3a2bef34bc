/*
 * Turns each incoming message into a separate coroutine, so invoke returns at once and the queue
 * update happens later under the appender's lock.
 */
package biz.selrevio.pilot.app.viewmodels

import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

/**
 * 收到消息时在 ViewModel 的作用域中启动 [TopBarMessageAppender]。
 */
internal class TopBarMessageListener(
    private val viewModel: TopBarViewModel,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        getViewModelScope(viewModel).launch { TopBarMessageAppender(viewModel, msg).run() }
    }
}
