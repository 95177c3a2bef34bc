package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred

/**
 * 请求控制保护状态，并把结果发送到对应的状态流
 */
private suspend inline fun ControlProtectViewModel.collectControlProtectPairs() {
    val controller = rcuServiceController ?: return
    // Set before startAutoTest so a completion following that call reaches this await; null emits
    // nothing.
    controller.pairResult = CompletableDeferred()
    val deferred = controller.pairResult
    controller.service?.startAutoTest()
    val pair = deferred.await() ?: return
    enabledFlow.emit(pair.first)
    protectSettingsFlow.emit(pair.second)
}

/**
 * Written for the rebuild: the view model's launch target, running [collectControlProtectPairs]
 * (Java cannot call the private function).
 */
class ControlProtectPairCollector(private val viewModel: ControlProtectViewModel) {
    suspend fun run() = viewModel.collectControlProtectPairs()
}
