/*
 * Coroutine body that loads the frame type through the view model; the scope argument is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel
import kotlinx.coroutines.CoroutineScope

class FrameTypeViewModelCoroutine(
    private val viewModel: FlightFrameTypeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Load frame type
        viewModel.loadFrameType()
    }
}
