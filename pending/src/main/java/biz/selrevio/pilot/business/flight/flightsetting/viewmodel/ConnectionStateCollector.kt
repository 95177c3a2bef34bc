/*
 * Reacts to a Boolean connection flow by wiring a FlightControlSettingViewModel to the services of
 * the connected flight controller. Each emitted value is logged, and a false value does nothing
 * more. On true, the collector takes the parameter, command, navigation, command bus, range
 * finder, radio, heartbeat, ESC and gripper services from the MavFlyControlRepository. It stores
 * several of them on the view model and registers the view model's listeners on them. After a 600
 * ms pause it launches the status and plane-selection coroutines in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger

class ConnectionStateCollector(val viewModel: FlightControlSettingViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleConnectionState(value)
    }

    suspend fun handleConnectionState(value: Boolean) {
        AppLogger.log(
            "FlightControlSettingViewModel",
            "connectionState: $value",
            4
        )
        if (value) {
            // The cast throws ClassCastException if the view model holds any other repository
            // type.
            val repository = viewModel.flyControlRepository as MavFlyControlRepository
            viewModel.parameterService = repository.flyController?.getParameter()

            // The poller is started right after parameterService is assigned, so it sees the new
            // service, and it runs alongside the remaining registrations.
            viewModel.viewModelScope.launch(block = PollStatusDebounced(viewModel))

            viewModel.commandService = repository.flyController?.getCommand()
            viewModel.commandService?.addCalibrationListener(viewModel.flightControlListener)

            repository.flyController?.getNavigation()?.let { navigationService ->
                if (!navigationService.getCommandListeners().contains(viewModel.atcSpeedDContinuation)) {
                    navigationService.getCommandListeners().add(viewModel.atcSpeedDContinuation)
                }
            }
            viewModel.eventDispatcher = repository.flyController?.getCommandBus()
            viewModel.eventDispatcher?.addListener(viewModel.flightControlSettingListener)
            (repository.flyController?.rangeFinderService?.value)?.let { compassService ->
                if (!compassService.listeners.value.contains(viewModel.flightControlSettingHolder)) {
                    compassService.listeners.value.add(viewModel.flightControlSettingHolder)
                }
            }
            (repository.flyController?.radioService?.value)?.addRcuControllerListener(viewModel.flightControlSettingEventHandler)
            viewModel.vehicleInfo = repository.flyController?.getHeartbeat()

            viewModel.escService = repository.flyController?.escService?.value
            viewModel.escService?.getListeners()?.add(viewModel.escListUpdater)

            viewModel.gripperService = repository.flyController?.gripperService?.value

            // Because emit suspends here, the upstream flow waits the full 600 ms before the next
            // connection value is handled, and the status and plane-selection jobs start only
            // after every service above is stored.
            delay(600L)
            viewModel.viewModelScope.launch(block = UpdateStatusFlowJob(viewModel))
            viewModel.viewModelScope.launch(
                block = FlightControlSettingSelectPlaneCoroutine(
                    viewModel
                )
            )
        }
    }
}
