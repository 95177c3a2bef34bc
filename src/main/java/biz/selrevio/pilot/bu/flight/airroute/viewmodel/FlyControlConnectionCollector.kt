/*
 * Wires the view model to the flight controller whenever the connection flag changes. On true, it
 * fetches the controller from the repository, which must be a MavFlyControlRepository. It stores
 * the gps, heartbeat, mission, parameter and battery sub-controllers and registers listeners on
 * gps, mission and battery. On false, it removes those listeners from the sub-controllers stored
 * by the last true emission.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.FlowCollector

internal class FlyControlConnectionCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // getFlyController is fetched again for each sub-controller. A null controller leaves
            // that field null and its listener unregistered.
            viewModel.gpsController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.gps
            viewModel.gpsController?.addGpsListener(viewModel.gpsListener)
            viewModel.heartBeatController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.heartbeat
            viewModel.missionController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.mission
            viewModel.missionController?.addMissionListener(viewModel.missionListener)
            viewModel.parameterController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.parameter
            viewModel.batteryController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.battery
            viewModel.batteryController?.addBatteryListener(viewModel.batteryListener)
        } else {
            Log2.info("flyControl disconnect, clear listeners", "BevelRouteViewModel")
            // Heartbeat and parameter have no listeners, so nothing is removed for them, and all
            // stored references stay.
            viewModel.gpsController?.removeGpsListener(viewModel.gpsListener)
            viewModel.missionController?.removeMissionListener(viewModel.missionListener)
            viewModel.batteryController?.removeBatteryListener(viewModel.batteryListener)
        }
    }

}
