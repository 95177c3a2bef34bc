/*
 * Click handler that sets the view model's armedMutable flow to false through update, ignoring the
 * current value.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.flow.update

/**
 * 把 [FpvViewModel.armedMutable] 置为 false。
 */
class FlowFlagClearer(
    private val viewModel: FpvViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.armedMutable.update { current ->
            false
        }
    }
}
