package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import com.divpundir.mavlink.definitions.minimal.MavType
import vehicle.VehicleInfo
import vehicle.VehicleState

// Names the flight view's actions use for FpvViewModel (and VehicleState) members that stand under
// other names; each forwards to the real member. Kept in the callers' package, as they import only
// the classes.

/** Arms ([arm] true) or disarms; [onResult] runs when an unforced command fails (runVehicleAction). */
internal fun FpvViewModel.launchMissionCommand(arm: Boolean, force: Boolean = false, onResult: (() -> Unit)? = null) =
    runVehicleAction(arm, force, onResult)

/** The return-to-launch flow: RTL, then the vehicle's mission is cleared (executeFlightFromCurrentTarget). */
internal suspend fun FpvViewModel.checkMissionAndDisarm(): Boolean = executeFlightFromCurrentTarget()

/** The vehicle's heartbeat state. */
internal val FpvViewModel.flyControlState: VehicleState? get() = heartbeatController

/** GUIDED, then arm (switchToGuidedAndArm). */
internal suspend fun FpvViewModel.requestGuidedAndArm(): Boolean = switchToGuidedAndArm()

/** The heartbeat's vehicle info. */
internal val VehicleState.info: VehicleInfo get() = vehicleInfo

/** The heartbeat's vehicle info (MavTypeLoader reads the type from it). */
internal val VehicleState.vehicle: VehicleInfo get() = vehicleInfo

/** The heartbeat's MAV_TYPE. */
internal val VehicleInfo.type: MavType get() = vehicleType
