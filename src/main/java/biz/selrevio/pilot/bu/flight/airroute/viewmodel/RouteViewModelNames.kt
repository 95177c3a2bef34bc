package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.rcu.RcuServiceController
import app.telemetry.MavlinkListenerHub
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.SpeedUnitFlow
import biz.selrevio.protocol.bu.rcu.StickMode
import com.divpundir.mavlink.definitions.common.BatteryStatus
import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Written for the rebuild: the names the route view models (FlightCheckViewModel,
// AirspeedCalibrationViewModel, AirRouteLibViewModel, WayPointViewModel, ...) use for members that
// the fly controller, the MAVLink stand-in messages, the preferences and the event reporter carry
// under other names.

/** The fly controller's battery service. */
internal val FlyController.batteryController: BatteryController get() = battery

/** The fly controller's GPS service (position listeners, home-position request). */
internal val FlyController.gpsController: GpsController get() = gps

/** The fly controller's parameter service. */
internal val FlyController.parameterController: ParameterController get() = parameter

/** The fly controller's listener hub (system status and HUD listeners). */
internal val FlyController.commonController: MavlinkListenerHub get() = navigation

/** BATTERY_STATUS's battery id (0 is the first battery). */
internal val BatteryStatus.status: UByte get() = id

/** BATTERY_STATUS's remaining charge in percent. */
internal val BatteryStatus.remaining: Int get() = batteryRemaining.toInt()

/** BATTERY_STATUS's extra cell voltages (cells 11 to 14). */
internal val BatteryStatus.cellVoltages: List<UShort> get() = voltagesExt

/** GLOBAL_POSITION_INT's heading, in hundredths of a degree (UINT16_MAX when unknown). */
internal val GlobalPositionInt.heading: Int get() = hdg.toInt()

/** Reads the remote controller's stick mode from the service (null when it does not answer). */
internal suspend fun RcuServiceController.readStickMode(): StickMode? = getStickMode()

/** The stored speed-unit index (an ordinal of SpeedUnit; MS when unset). */
internal val AppPreferences.speedUnitIndexFlow: Flow<Int>
    get() = flow { preferencesData.collect(SpeedUnitFlow(this)) }

/** The stored speed-unit index, under the name AirRouteLibViewModel and AirspeedCalibrationViewModel use. */
internal val AppPreferences.speechConfigFlow: Flow<Int> get() = speedUnitIndexFlow

/** Reports [data] as an event of type [eventId]. */
internal fun EventReportHandle.reportEvent(eventId: String, data: Any?) = reportEvent(data, eventId)

/** Reports [event] as an event of [type]. */
internal fun EventReportHandle.reportEvent(event: Any?, type: String) = reportEvent(event, eventType = type)

/** Removes a heartbeat listener added with addHeartbeatListener. */
internal fun vehicle.VehicleState.removeHeartbeatListener(listener: mavlink.listeners.HeartbeatListener) = removeListener(listener)
