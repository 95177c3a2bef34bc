package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.pilot.bu.flight.airroute.domain.Route
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import app.logfile.AreaUnit
import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// Written for the rebuild: the names TiltViewModel uses for members that exist under other names.

/** This route as a tilt (oblique) route, or null when it is of another kind. */
internal fun Route.asTilt(): TiltRoute? = this as? TiltRoute

/** The stored survey cameras. */
internal fun AirRouteRepository.getCameraListFlow(): StateFlow<List<CameraHardwareInfo>> = cameraListFlow

/** Reads WP_YAW_BEHAVIOR (null when the read fails). */
internal suspend fun ParameterController.readYawBehavior(): YawBehavior? = getWpYawBehavior()

/** The link's state: Connected (with the fly controller) while connectionStatusFlow is true, else Disconnected. */
internal val MavFlyControlRepository.connectionStateFlow: Flow<MavFlyControlRepository.ConnectionState>
    get() = connectionStatusFlow.map {
        if (it) MavFlyControlRepository.ConnectionState.Connected(getFlyController())
        else MavFlyControlRepository.ConnectionState.Disconnected
    }

/** The units the route editors show: the speed unit and the area unit chosen in the settings. */
internal data class UnitConfig(val speedUnit: SpeedUnit, val areaUnit: AreaUnit)

/** The chosen speed and area units, again whenever either changes. */
internal val AppPreferences.unitConfigFlow: Flow<UnitConfig>
    get() = combine(speedUnit, stringValueFlow) { speed, area -> UnitConfig(speed, AreaUnit.entries[area]) }
