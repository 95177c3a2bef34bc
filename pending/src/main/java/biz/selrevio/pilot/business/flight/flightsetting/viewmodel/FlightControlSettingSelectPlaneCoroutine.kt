/*
 * Finds the parameterRestrictDao entry for the current aircraft and publishes it, or null, to
 * selectedPlaneState, matching on name and pmc together.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo
import app.flight.FlightStateHolder
import kotlinx.coroutines.flow.update
import vehicle.AutopilotType
import vehicle.VehicleType

internal suspend fun FlightControlSettingViewModel.flightControlSettingSelectPlaneCoroutine() {
    // getAll loads the whole table, and the match step below searches it in memory.
    val dataList =
        flightSettingRepository.parameterRestrictDao.getAll()

    val sel = if ("uav" == "uav") {
        // With no current flight, sel has an empty name and pmc, so only an entry with both fields
        // empty can match.
        FlightStateHolder.currentFlight()?.let {
            PlaneInfo(name = it.uasModel, pmc = it.pmc)
        } ?: PlaneInfo(name = "", pmc = "")
    } else {
        if (autopilotType === AutopilotType.ARDUPILOTMEGA) {
            PlaneInfo(
                name = "Ardu",
                pmc = if (mavType === VehicleType.FIXED_WING) {
                    "plane"
                } else if (mavType === VehicleType.GROUND_ROVER) {
                    "rover"
                } else {
                    "copter"
                }
            )
        } else {
            PlaneInfo(name = "PX4", pmc = "")
        }
    }

    selectedPlaneState.update {
        // find returns the first entry whose name and pmc both equal sel's; with no match the
        // state becomes null.
        dataList.find { dataBean ->
            dataBean.name == sel.name && dataBean.pmc == sel.pmc
        }
    }
}
