package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Written for the rebuild (missing from the first commit): the PX4 take-off that
 * FpvViewModel.takeOff runs on the IO dispatcher. As in FpvStatusCheck, the take-off command (to
 * the view model's take-off altitude) and the arm command are started together; the result is
 * true only when both succeed, and a missing command controller counts as failure.
 */
internal class Px4TakeOffTask(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val takeoff = scope.async { viewModel.commandController?.takeoff(viewModel.ajustCMissile, 10.0f) }
        val arm = scope.async { viewModel.commandController?.armDisarm(true, false) }
        // Both are already running; a failed take-off skips awaiting the arm result.
        return takeoff.await() == true && arm.await() == true
    }
}
