package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import uimodel.TopBarInfo

// Applies the info inside the view model's own coroutine context.
internal suspend fun TopBarViewModel.topBarInfoCoroutine(info: TopBarInfo) {
    // Suspends until the applier finishes, because withContext returns only after its block
    // completes.
    withContext(viewModelScope.coroutineContext, TopBarInfoApplier(this, info))
}

/**
 * Written for the rebuild: what topBarInfoCoroutine applies for a captured image, the capture notice
 * of the first commit (CaptureResultLambda).
 */
internal typealias TopBarInfoApplier = CaptureResultLambda

/**
 * Written for the rebuild: the coroutine body TopBarCameraListener launches for each captured image,
 * which runs [topBarInfoCoroutine] with it. The continuation argument of its Java caller is not used.
 */
class TopBarInfoCoroutine(
    private val viewModel: TopBarViewModel,
    private val info: TopBarInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.topBarInfoCoroutine(info)
    }
}
