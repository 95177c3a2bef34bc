package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.State
import biz.selrevio.pilot.ui.common.component.MessageQueue
import kotlinx.coroutines.CoroutineScope

/**
 * When run, it builds an AvoidanceSnackBarHandler from the connection state, the queue, the
 * message text, the action label and the enable state. It stores the result in the queue's
 * collectJob, replacing what that field held before. The coroutine scope it receives is not used.
 */
class AvoidanceSnackBarEffect(
    private val snackBarManager: MessageQueue,
    private val flyControlConnectionState: State<Boolean>,
    private val avoidanceMessage: String,
    private val avoidanceAction: String,
    private val avoidanceIsEnable: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackBarManager.collectJob = AvoidanceSnackBarHandler(
            flyControlConnectionState,
            snackBarManager,
            avoidanceMessage,
            avoidanceAction,
            avoidanceIsEnable
        )
    }
}
