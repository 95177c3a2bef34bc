package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay

/**
 * 延迟后注册接收监听的协程体
 */
class DroneHomeReceiverContinuation(
    private val viewModel: DroneHomeViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: DroneHomeViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Written for the rebuild: runs it as a launched coroutine body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Registers the listener held in holderFactory one second later. Nothing happens
        // without a controller.
        delay(1000)
        viewModel.rcuConnRepository.rcuServiceController?.addReceiverListener(viewModel.holderFactory.value)
    }
}
