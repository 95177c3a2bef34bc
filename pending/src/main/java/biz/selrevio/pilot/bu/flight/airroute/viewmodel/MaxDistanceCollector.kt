/*
 * Maps each Int that differs from the current limit to a DroneTrackMaxDistanceType and stores it
 * as the track limit.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import kotlinx.coroutines.flow.FlowCollector

internal class MaxDistanceCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != viewModel.droneTrackMaxDistance.value.value) {
            viewModel.droneTrackMaxDistance.value =
                DroneTrackMaxDistanceType.getDroneTrackMaxDistanceType(value)
            // Clearing the cached count makes GpsListener measure the track again against the new
            // limit.
            viewModel.maxTrackDistancePositionSize = 0
        }
    }
}
