package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): follows the flight-controller
 * connection and, on each connect, takes the ESC service of the new controller and adds the view model's
 * escListUpdater to its listeners once (its node list and ESC telemetry reach the page through it; a reconnect to the
 * same controller finds it there). A disconnect leaves the one from the earlier connection in place (as
 * ConnectionStateCollector does).
 */
internal class EscServiceObserver(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any repository other than MavFlyControlRepository makes this cast throw.
        val repository = viewModel.flyControlRepository as MavFlyControlRepository
        repository.connectionStatusFlow.collect { connected ->
            if (connected) {
                viewModel.escService = (repository.getFlyController() as FlyController?)?.escService?.value as EscController?
                viewModel.escService?.listeners?.addIfAbsent(viewModel.escListUpdater)
            }
        }
    }
}
