/*
 * Callable that launches the view model's continue sequence index reset in the given coroutine
 * scope; invoke returns without waiting for it to finish.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFpvViewModelAction2(
    private val scope: CoroutineScope,
    private val viewModel: FpvViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        scope.launch {
            viewModel.resetContinueSeqIndexCoroutine()
        }
    }
}
