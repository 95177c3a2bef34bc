/*
 * Stores one slot's flight mode in the view model's mode list, then sets activeFlow to whether
 * every slot holds an assigned mode.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.update

class UpdateModeCommandJob(
    private val viewModel: FlightSummaryViewModel,
    private val modeNumber: Int
) {
    suspend operator fun invoke() {
        // modeNumber is 1-based, so 3 writes index 2; with no controller, null is stored.
        val flightMode =
            viewModel.parameterController?.getFlightMode(modeNumber)
        (viewModel.motorStatesFlow.value as SnapshotStateList<Any?>).set(modeNumber - 1, flightMode)
        // true only while every mode slot holds an assigned mode
        var allone = true
        for (mode in viewModel.motorStatesState.value as List<*>) {
            if (allone && mode != null && mode !== FlightMode.UNASSIGNED) {
                continue
            }
            // Any null or UNASSIGNED entry clears allone for good; an empty list leaves it true.
            allone = false
        }
        viewModel.activeFlow.update { allone }
    }
}
