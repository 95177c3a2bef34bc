/*
 * A suspending action that ignores its CoroutineScope argument. It runs checkMissionAndDisarm on
 * the view model and returns when that call finishes.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope

class GpsModeContinuation(
    private val viewModel: FpvViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkMissionAndDisarm()
    }
}
