/*
 * Runs an airspeed calibration screen over a flight-controller link. The init block watches the
 * repository's connection flow. On connect it takes the navigation, command, airspeed and
 * heartbeat controllers from the current fly controller and registers HUD and heartbeat listeners.
 * On disconnect it removes the HUD listener. airSpeedCalibration refuses to run while armed;
 * otherwise it sends the calibration command and mirrors the airspeed service's state, with a
 * toast on completion or failure.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.text.m1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logfile.SpeedUnit
import app.telemetry.MavlinkListenerHub
import biz.selrevio.core.flycontrol.controller.FlyControllerImpl
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.AirspeedMicroservice
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.CalibrationState
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.sendCalibrationCommand
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mavlink.listeners.HeartbeatListener
import mavlink.listeners.VfrHudListener
import heartbeat.VehicleInfo
import heartbeat.VehicleState
import hud.VfrHudState

class AirspeedCalibrationViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val application: Context,
    private val userPreferencesRepository: AppPreferences
) : ViewModel() {


    /**
     * These are filled by initControllers on each connection and stay null when there is no fly
     * controller, so every use goes through a safe call.
     */
    private var commonController: MavlinkListenerHub? = null
    private var commandController: CommandController? = null
    private var airSpeedController: AirspeedMicroservice? = null
    private var heartBeatController: VehicleState? = null


    /**
     * Holds null until the first VFR HUD message arrives.
     */
    private val _vfrHud: MutableStateFlow<VfrHudState?> =
        MutableStateFlow(null)
    val vfrHudState = _vfrHud.asStateFlow()


    /**
     * Lazy, so one instance is kept; removal must pass the same object that was added.
     */
    private val hudListener: VfrHudListener by lazy {
        object : VfrHudListener {
            override fun onVFRHud(vfrHud: VfrHudState) {
                _vfrHud.update { vfrHud }
            }
        }
    }



    /**
     * Starts at MS and is replaced once the preference flow emits.
     */
    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    val speedUnitFlow: StateFlow<SpeedUnit> by lazy { _speedUnitFlow.asStateFlow() }


    private val _armed = MutableStateFlow(false)
    val armed = _armed.asStateFlow()


    private val _airSpeedCalibrationStatus = MutableStateFlow(CalibrationState.NOT_START)
    val airSpeedCalibrationStatus = _airSpeedCalibrationStatus.asStateFlow()

    /**
     * Kept so that a new calibration can cancel the previous state collector.
     */
    private var calibrationJob: Job? = null


    // 心跳
    private val heartBeatListener: HeartbeatListener by lazy {
        object : HeartbeatListener {
            override fun onHeatBeat(heartbeatInfo: VehicleInfo) {
                _armed.update { heartbeatInfo.armed }
            }
        }
    }

    init {
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect {
                if (it) {
                    initControllers()
                } else {
                    flyDisconnectClear()
                }
            }
        }

        viewModelScope.launch {
            // The stored preference value is used as an index into SpeedUnit.entries in
            // declaration order, so 0 selects the first declared unit.
            userPreferencesRepository.speechConfigFlow.collect { speedUnit ->
                _speedUnitFlow.emit(SpeedUnit.entries[speedUnit])
            }
        }
    }



    //飞机断开时 清理
    private fun flyDisconnectClear() {
        // Only the HUD listener is removed here; the heartbeat listener is removed in onCleared.
        commonController?.removeHudListener(hudListener)
    }


    private fun initControllers() {
        // Each assignment asks the repository for the fly controller again; a null controller
        // leaves the field null.
        commonController =
            ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControllerImpl?)?.navigation
        commandController =
            ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControllerImpl?)?.command
        airSpeedController =
            ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControllerImpl?)?.airspeedService?.value as AirspeedMicroservice?
        heartBeatController =
            ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControllerImpl?)?.heartbeat

        heartBeatController?.addHeartbeatListener(heartBeatListener)
        commonController?.addHudListener(hudListener)
    }


    fun airSpeedCalibration() {
        // Uses the latest armed flag from the heartbeat listener, which stays false until a
        // heartbeat arrives.
        if (armed.value) {
            m1_2.x(
                application,
                R.string.flight_calibration_armed_tip,
                application,
                0
            )
            return
        }
        // Cancelling stops the earlier collector, so only the new run updates the status and shows
        // toasts.
        calibrationJob?.cancel()
        calibrationJob = viewModelScope.launch {
            // With no airspeed service, the job ends without sending anything.
            airSpeedController?.let { ac ->
                ac.state.update { CalibrationState.NOT_START }
                // Launched in the service's own scope, so the collection below starts without
                // waiting for the send, and cancelling calibrationJob does not cancel the send.
                ac.scope.launch { ac.sendCalibrationCommand() }
                // The state is reset first, so a COMPLETE or FAIL left from an earlier run is not
                // reported again. This collector stays active until the next calibration starts or
                // viewModelScope is cancelled.
                ac.state.collect { state ->
                    _airSpeedCalibrationStatus.update { state as CalibrationState }
                    // States other than COMPLETE and FAIL only update the status flow.
                    if (state == CalibrationState.COMPLETE) {
                        Toast.makeText(
                            application,
                            application.getString(R.string.flight_correct_complete),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (state == CalibrationState.FAIL) {
                        Toast.makeText(
                            application,
                            application.getString(R.string.flight_correct_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled when the ViewModel is cleared, which ends its collectors,
        // but listeners registered on the controllers have to be removed by hand.
        heartBeatController?.removeHeartbeatListener(heartBeatListener)
        commonController?.removeHudListener(hudListener)
    }
}
