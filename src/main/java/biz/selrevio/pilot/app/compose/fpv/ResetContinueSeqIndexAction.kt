/*
 * Callable that writes -1 as the temporary continue sequence index straight to the route
 * repository, without launching a coroutine.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel

class ResetContinueSeqIndexAction(
    private val viewModel: FpvViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.airRouteRepository.updateTempContinueSeqIndex(-1)
    }
}
