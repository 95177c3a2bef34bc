/*
 * Cancels a mission upload when invoked as a no-argument function. The cancelUploadMission call
 * runs in a coroutine in the supplied scope, so invoke returns at once.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelUploadAction(
    private val scope: CoroutineScope,
    private val viewModel: AirRouteViewModel,
) : () -> Unit {

    override operator fun invoke() {
        scope.launch {
            viewModel.cancelUploadMission()
        }
    }
}
