/*
 * Builds the list of selectable flight modes for the connected vehicle, then starts per-item
 * updates. Candidate mode ids are picked from the autopilot and vehicle type and mapped to
 * FlightMode values. Those values become FlightModeItem entries, each named after its mode, and
 * are pushed into flagListFlow. Afterwards six UpdateFlightModeItemContinuation coroutines are
 * launched in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.EnumEntries
import biz.selrevio.pilot.app.viewmodels.FlightModeItem
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode

class LoadFlightModesJob(
    private val viewModel: FlightModeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val parameterController = viewModel.parameterController
        if (parameterController != null) {
            val flightModes = mutableListOf<FlightMode>()
            val modesId = mutableListOf<Int>()

            val info = parameterController.vehicleConfig.vehicleInfo
            val autopilot = info.autopilotType
            val vehicle = info.vehicleType

            // An autopilot or vehicle type not matched below leaves modesId empty, so flagListFlow
            // is then set to an empty list, replacing any earlier one.
            when (autopilot) {
                MavAutopilot.ARDUPILOTMEGA -> {
                    when (vehicle) {
                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR -> {
                            for (element in EnumEntries.secondEntries) {
                                // The plane INITIALIZING entry is skipped, so it never appears as
                                // a choice.
                                if (element != PlaneMode.INITIALIZING) {
                                    modesId.add(element.value.toInt())
                                }
                            }
                        }
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER -> {
                            for (element in EnumEntries.firstEntries) {
                                modesId.add(element.value.toInt())
                            }
                        }
                        MavType.GROUND_ROVER -> {
                            for (element in EnumEntries.thirdEntries) {
                                // Rover INITIALIZING is skipped, as it is for planes.
                                if (element != RoverMode.INITIALIZING) {
                                    modesId.add(element.value.toInt())
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                MavAutopilot.PX4 -> {
                    // PX4 mode ids are looked up over a fixed range
                    val values = -1..12
                    // This adds 14 ids, -1 through 12 inclusive, in ascending order.
                    modesId.addAll(values)
                }
                else -> Unit
            }

            // Ids that FlightMode.fromValue cannot match are dropped; list order follows the id order
            // above.
            for (id in modesId) {
                val flightMode = FlightMode.fromValue(id, autopilot, vehicle)
                if (flightMode != null) {
                    flightModes.add(flightMode)
                }
            }

            viewModel.flagListFlow.update {
                flightModes.map { FlightModeItem(it.name, it) }
            }
        }

        // These updates run even when parameterController is null; only the list rebuild above
        // depends on it.
        val loopStartFlag = 1
        val loopEnd = 7
        var flagIndex = loopStartFlag
        while (flagIndex < loopEnd) {
            // Copying flagIndex into a val gives each coroutine its own index: the launches get 1,
            // 2, 3, 4, 5 and 6, since the loop stops at 7.
            val index = flagIndex
            // No launch is awaited, so invoke returns while the updates may still be running.
            viewModel.viewModelScope.launch {
                UpdateFlightModeItemContinuation(viewModel, index).invoke()
            }
            flagIndex++
        }
    }
}
