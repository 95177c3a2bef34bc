package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while collecting, and the cast throws for any other repository type.
 */
private suspend fun FlightLogViewModel.FlightLogCollector2() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(
        FlightLogCollector()
    )
}

/** The collector of the connection flag (FlightLogCollector's mode 0) under the name the collection above calls. */
private fun FlightLogViewModel.FlightLogCollector() = FlightLogCollector(this, 0)

/** FlightLogCollector2 as the view model's constructor launches it (the continuation argument is not used). */
internal class FlightLogCollector2(
    private val viewModel: FlightLogViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.FlightLogCollector2()
}
