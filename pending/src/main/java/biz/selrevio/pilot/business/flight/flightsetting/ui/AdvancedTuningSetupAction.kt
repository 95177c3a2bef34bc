/*
 * Picks which view model loaders to start for a tuning page index, branching on the vehicle type
 * and on whether the autopilot is PX4. Each loader runs in its own coroutine in viewModelScope, so
 * the function returns at once and the loaders run side by side with no set order among them.
 * Index 0 checks only the vehicle type passed in. Index 1 checks that parameter first and then, on
 * its non-PX4 branch, reads the view model's own vehicleInfo, so the two sources can disagree.
 * Index 2 branches on the autopilot type and vehicleInfo only.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch
import messages.VehicleType

// Starts loading the parameters of the selected tuning page
fun AdvancedTuningSetupAction(viewModel: AdvancedTuningViewModel, tuningIndex: Int, selectedVehicleType: VehicleType?) {
    // The when has no else branch, so any index other than 0, 1 or 2 starts nothing.
    when(tuningIndex) {
        0 -> {
            // A null vehicle type is not RoverBoat, so it takes the initAdvancedTuning branch.
            if (selectedVehicleType == VehicleType.RoverBoat) {
                viewModel.viewModelScope.launch {
                    viewModel.loadAdvancedTuning()
                }
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.initAdvancedTuning()
                }
            }
        }
        1 -> {
            if (selectedVehicleType == VehicleType.RoverBoat) {
                viewModel.viewModelScope.launch {
                    viewModel.syncStrRatePitch()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadRateIntegral()
                }
                // refreshTuning is called directly, not launched. viewModelScope dispatches on
                // Main.immediate, so on the main thread it runs once each launched loader has hit
                // its first suspension point, which may be before they finish.
                viewModel.refreshTuning()
            } else if (viewModel.autopilotType == AutopilotType.PX4) {
                viewModel.viewModelScope.launch {
                    viewModel.readPitchRate()
                }
                viewModel.viewModelScope.launch {
                    viewModel.syncPitchRate()
                }
                viewModel.viewModelScope.launch {
                    viewModel.readAdvancedPitchRate()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadPitchP()
                }
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.syncPitchAngle()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadPitchPid()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadAtcPitchI()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadAtcPitchD()
                }
                // This reads vehicleInfo rather than selectedVehicleType, so the VTOL extras
                // follow the view model's current vehicle even if the caller passed another type.
                if (viewModel.vehicleInfo.vehicleType.value == VehicleType.VTOL) {
                    viewModel.viewModelScope.launch {
                        viewModel.syncVtolPitchAngle()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.loadRatePitchParam()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.loadPitchRateGain()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.updateRatePitchD()
                    }
                    // Only this VTOL path and the RoverBoat path call refreshTuning, and the PX4
                    // path never does.
                    viewModel.refreshTuning()
                }
            }
        }
        2 -> {
            // This page has no RoverBoat case, so a rover boat is handled purely by its autopilot
            // type.
            if (viewModel.autopilotType == AutopilotType.PX4) {
                viewModel.viewModelScope.launch {
                    viewModel.loadYawRateTuning()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadYawRate()
                }
                viewModel.viewModelScope.launch {
                    viewModel.syncYawPTuning()
                }
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.syncAtcYawP()
                }
                viewModel.viewModelScope.launch {
                    viewModel.readYaw()
                }
                viewModel.viewModelScope.launch {
                    viewModel.syncYawRateI()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadYawD()
                }
                // VTOL vehicles launch four more loaders on top of the four above, eight in all.
                if (viewModel.vehicleInfo.vehicleType.value == VehicleType.VTOL) {
                    viewModel.viewModelScope.launch {
                        viewModel.readYawPTuning()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.refreshYawP()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.loadRateYawI()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.syncYawRateDGain()
                    }
                }
            }
        }

    }
}
