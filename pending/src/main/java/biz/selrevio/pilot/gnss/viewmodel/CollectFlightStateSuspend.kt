/*
 * Feeds each flight-control connection status to an RtkStateCollector built with 0, unlike the
 * preference collector, which uses 1.
 */
package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 飞机状态收集协程（挂起函数）
 *
 * 收集飞控的连接状态流，交给 RtkStateCollector 处理
 */
class CollectFlightStateSuspend(private val viewModel: RTKControlViewModel) {
    /**
     * The cast throws ClassCastException if the repository is any other type.
     */
    suspend fun invoke(scope: CoroutineScope) {
        (viewModel.flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(RtkStateCollector(viewModel, 0))
    }
}
