package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): follows the flight controller link for
 * FpvViewModel. On each connect it takes the new FlyController's services into the view model's
 * controller fields, which stay null until then, attaches the heartbeat and position listeners
 * that onCleared detaches, and refreshes the vehicle state. A disconnect leaves the fields as they
 * are: the released controller has already cleared its listener lists.
 */
internal class FpvFlyControllerObserver(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException for any repository other than MavFlyControlRepository.
        val repository = viewModel.flyControlRepository as MavFlyControlRepository
        repository.connectionStatusFlow.collect { connected ->
            val flyController = repository.getFlyController() as FlyController?
            if (!connected || flyController == null) {
                return@collect
            }
            viewModel.commandController = flyController.command
            viewModel.heartbeatController = flyController.heartbeat
            viewModel.missionController = flyController.mission
            viewModel.gpsController = flyController.gps
            viewModel.parameterController = flyController.parameter
            viewModel.gripperController = flyController.gripperService.value as GripperController
            viewModel.batteryController = flyController.battery
            flyController.heartbeat.addHeartbeatListener(viewModel.vehicleConnectTagRepository)
            flyController.gps.addGpsListener(viewModel.enableAvoidanceUseCase)
            viewModel.refreshVehicleState()
        }
    }
}
