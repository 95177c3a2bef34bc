/*
 * Handles a tap on the mission control button. Based on the autopilot type, the latest
 * mission-current report and the selected mission, it either sends a pause, resume or restart
 * command through the view model or raises a flag that opens a dialog. The class is itself a
 * no-argument function, so it can be passed directly as a click handler. The State values are read
 * at each tap, but selectedMission is fixed when the instance is built. View model calls run as
 * coroutines in the supplied scope, and dialogs appear only because the UI observes the
 * MutableState flags set to true here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.itemsIsNotEmpty
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import com.reebot.unigcs.R

import autopilot.AutopilotType

import logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import messages.VehicleType

import protocol.MissionCurrentMessage
import protocol.MissionState

internal class MissionControlClickAction(
    private val airRouteViewModel: AirRouteViewModel,
    private val context: Context,
    private val missionCurrentState: State<MissionCurrentMessage?>,
    private val coroutineScope: CoroutineScope,
    private val selectedMissionUpload: MutableState<Boolean>,
    private val selectedMission: Mission2?,
    private val flightCheckVisible: MutableState<Boolean>,
    private val showCorridorSegmentSelect: MutableState<Boolean>,
    private val showContinueFlySeqDialog: MutableState<Boolean>,
    private val vehicleMode: State<FlightMode>
) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    private fun handleClick(): Unit {
        // Only PX4 autopilots are filtered by vehicle type. A PX4 vehicle that is not a multirotor
        // gets a long notice and nothing else happens. Other autopilots go straight to the state
        // checks.
        if(airRouteViewModel.autoPilot == AutopilotType.PX4) {
            val mavType = airRouteViewModel.mavType
            val type = VehicleType.fromMavType(mavType)
            if (type != VehicleType.MultiRotor) {
                m1_2.x(context, R.string.air_route_not_support_vehicle, context, Toast.LENGTH_LONG)
                return
            }
        }

        Logger.log("missionCurrentState: ${missionCurrentState.value}", "AirRouteMapView")
        // If no mission-current message has arrived yet, the run block at the end handles the tap.
        missionCurrentState.value?.let {
            // The raw state value is compared against the value of each MissionState entry.
            when (it.state.value) {
                MissionState.ACTIVE.value -> {
                    coroutineScope.launch {
                        airRouteViewModel.pauseMission()
                    }
                }

                MissionState.PAUSED.value -> {
                    coroutineScope.launch {
                        airRouteViewModel.resumeMission()
                    }
                }
                //任务已经完成或者没有开始
                MissionState.COMPLETE.value, MissionState.NOT_STARTED.value -> {
                    // A selection that has items but has not been uploaded comes first. Corridor
                    // routes open segment selection before flying, and every other route opens the
                    // flight check.
                    if (selectedMissionUpload.value == false &&
                        selectedMission?.itemsIsNotEmpty() == true
                    ) {

                        if (selectedMission.route is CorridorRoute) {
                            showCorridorSegmentSelect.value = true
                        }else{
                            flightCheckVisible.value = true
                        }

                    } else if (airRouteViewModel.isArmed()) {
                        // Otherwise, an armed vehicle asks the view model whether the earlier
                        // flight sequence can continue. If so, the continue dialog is shown. If
                        // not, the mission restarts. An unarmed vehicle only gets the arm notice
                        // below.
                        coroutineScope.launch {
                            val checkContinueFly = airRouteViewModel.checkContinueFly()
                            if (checkContinueFly) {
                                showContinueFlySeqDialog.value = true
                            } else {
                                airRouteViewModel.restartMission()
                            }
                        }
                    } else {
                        val string = context.getString(R.string.arm_to_resume_mission)
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                    }
                }

                //未知状态，需要手动查询一下 MISSION_COUNT
                MissionState.UNKNOWN.value -> {

                    // The state is unknown, so the mission count is fetched from the vehicle in a
                    // coroutine. The count is unsigned, hence the comparison with 0u.
                    coroutineScope.launch {
                        val missionCount =
                            airRouteViewModel.getMissionCount()

                        if (missionCount > 0u) { //AP上有任务
                            //针对PX4，根据 AUTO/HOLD 模式暂停或继续任务
                            var resume = false
                            // An armed PX4 in AUTO is paused and one in HOLD is resumed, and
                            // resume is then set so the restart fallback is skipped. For example,
                            // an armed PX4 in HOLD gets resumeMission only. A disarmed PX4 in AUTO
                            // leaves resume false and ends at the arm notice.
                            if (airRouteViewModel.autoPilot == AutopilotType.PX4) {
                                if ((vehicleMode.value == FlightMode.AUTO || vehicleMode.value == FlightMode.HOLD) &&
                                    airRouteViewModel.isArmed()
                                ) { //只有当解锁的时候
                                    if (vehicleMode.value == FlightMode.AUTO) {
                                        // The command runs in its own coroutine in the same scope,
                                        // so resume is set without waiting for it to finish.
                                        coroutineScope.launch {
                                            airRouteViewModel.pauseMission()
                                        }
                                    } else {
                                        coroutineScope.launch {
                                            airRouteViewModel.resumeMission()
                                        }
                                    }
                                    resume = true
                                }
                            }
                            if (!resume) {
                                if (airRouteViewModel.isArmed()) {
                                    coroutineScope.launch {
                                        airRouteViewModel.restartMission()
                                    }
                                } else {
                                    val string = context.getString(R.string.arm_to_resume_mission)
                                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // No mission is stored on the vehicle, so the flight check opens even
                            // when a corridor route is selected.
                            flightCheckVisible.value = true
                        }
                    }

                }

                else -> {
                    // Any other state value is routed like a missing message. Corridor selections
                    // with items open segment selection, and everything else opens the flight
                    // check.
                    if (selectedMission?.itemsIsNotEmpty() == true &&
                        selectedMission.route is CorridorRoute
                    ) {
                        showCorridorSegmentSelect.value = true
                    } else {
                        flightCheckVisible.value = true
                    }
                }
            }
        } ?: run {
            if (selectedMission?.itemsIsNotEmpty() == true &&
                selectedMission.route is CorridorRoute
            ) {
                showCorridorSegmentSelect.value = true
            } else {
                flightCheckVisible.value = true
            }

        }
    }
}
