package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Names the settings screen's child pages (app/compose/setting/childpage) use for
// FlightControlSettingViewModel members.

/** True while a flight-controller connection is under way (the connect dialog's loading state). */
val FlightControlSettingViewModel.loadingState: MutableStateFlow<Boolean> get() = _isConnecting

/** Whether the flight controller's MAVLink link is up (flyControlState). */
val FlightControlSettingViewModel.telemetryIsConnectedFlow: StateFlow<Boolean> get() = flyControlState
