package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.pilot.bu.flight.airroute.domain.Route
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import kotlinx.coroutines.flow.StateFlow

// Written for the rebuild: the names TiltViewModel uses for members that exist under other names.

/** This route as a tilt (oblique) route, or null when it is of another kind. */
internal fun Route.asTilt(): TiltRoute? = this as? TiltRoute

/** The stored survey cameras. */
internal fun AirRouteRepository.getCameraListFlow(): StateFlow<List<CameraHardwareInfo>> = cameraListFlow

/** Reads WP_YAW_BEHAVIOR (null when the read fails). */
internal suspend fun ParameterController.readYawBehavior(): YawBehavior? = getWpYawBehavior()
