package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay

/**
 * 延迟后注册接收监听的协程体
 */
class DroneHomeReceiverContinuation(
    private val viewModel: DroneHomeViewModel
) {
    suspend operator fun invoke() {
        // Registers the listener held in holderFactory one second later. Nothing happens
        // without a controller.
        delay(1000)
        val serviceHolder = viewModel.rcuConnRepository
        serviceHolder.rcuServiceController?.addReceiverListener(viewModel.holderFactory.value)
    }
}
