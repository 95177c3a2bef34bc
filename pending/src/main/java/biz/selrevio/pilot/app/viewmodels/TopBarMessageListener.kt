package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 收到消息时在 ViewModel 的作用域中启动 [TopBarMessageAppender]。
 */
internal class TopBarMessageListener(
    private val viewModel: TopBarViewModel,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // Returns without waiting. The appender serialises queue access through the notifier
        // mutex.
        viewModel.viewModelScope.launch { TopBarMessageAppender(viewModel, msg).run() }
    }
}
