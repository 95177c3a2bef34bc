/*
 * Picks the execute button icon, pause or execute, from the latest MissionCurrent report, the
 * autopilot type, the arm state and the flight mode. The icon is drawn with a fixed content
 * description. Because the Compose State values are read inside the composable, the icon
 * recomposes when any of them change.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import autopilot.AutopilotType
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.divpundir.mavlink.definitions.common.MissionCurrent
import com.divpundir.mavlink.definitions.common.MissionState
import com.reebot.unigcs.R

internal class ExecuteButtonContent(private val missionCurrentState: State<MissionCurrent?>, private val airRouteViewModel: AirRouteViewModel, private val vehicleModeDelegate: State<FlightMode?>) {
    @Composable
    operator fun invoke() {
        // When no MissionCurrent has arrived this is null, so only the final else branch applies
        // and the execute icon is shown.
        val missionState = missionCurrentState.value?.missionState?.value
        // Pause icon while the mission runs, or on an armed PX4 vehicle in AUTO mode
        val vehicleMode = if (missionState == MissionState.ACTIVE.value) {
            painterResource(R.drawable.ic_mission_pause)
        } else if (missionState == MissionState.PAUSED.value) {
            // PAUSED is checked before the PX4 branch, so a paused mission shows the execute icon
            // whatever the flight mode.
            painterResource(R.drawable.ic_route_execute)
        } else if (airRouteViewModel.autoPilot == AutopilotType.PX4 && missionCurrentState.value != null
            && missionCurrentState.value?.missionState?.value != MissionState.NO_MISSION.value && airRouteViewModel.isArmed) {
            // Only AUTO gives the pause icon here; HOLD and every other mode, including null, give
            // the execute icon.
            when (vehicleModeDelegate.value) {
                FlightMode.AUTO -> painterResource(R.drawable.ic_mission_pause)
                FlightMode.HOLD -> painterResource(R.drawable.ic_route_execute)
                else -> painterResource(R.drawable.ic_route_execute)
            }
        } else {
            painterResource(R.drawable.ic_route_execute)
        }
        Icon(vehicleMode, "execute")
    }
}
