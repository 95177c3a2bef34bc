package biz.selrevio.pilot.app.viewmodels

internal class DroneHomeCollector2(
    private val viewModel: DroneHomeViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: DroneHomeViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Written for the rebuild: runs it as a launched coroutine body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        // Suspends while the flow emits; values go to DroneHomeFlowCollector with 1.
        viewModel.loginRegisterApi.userInfoFlow.collect(DroneHomeFlowCollector(viewModel, 1))
    }
}
