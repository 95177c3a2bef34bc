/*
 * Each call launches a new FpvViewModelCoroutine for the view model in the given scope and returns
 * without waiting, so repeated calls start separate coroutines.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在给定作用域中启动协程。
 */
class LaunchFpvViewModelAction(
    private val scope: CoroutineScope,
    private val viewModel: FpvViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = FpvViewModelCoroutine(viewModel))
    }
}
