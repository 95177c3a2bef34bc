/*
 * Feeds each authFlow value from preferences to an RtkStateCollector built with 1, and suspends
 * until the flow ends or is cancelled.
 */
package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 偏好设置收集协程（挂起函数）
 *
 * 收集偏好设置中的数据流，交给 RtkStateCollector 处理
 */
class CollectDataStoreSuspend(private val viewModel: RTKControlViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.appPreferences.authFlow.collect(RtkStateCollector(viewModel, 1))
    }
}
