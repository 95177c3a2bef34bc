/*
 * Acts only on survey routes, which it finds by comparing the route type with the ordinal of
 * RouteType.SURVEY. For those it calls getSIYICameraFlyControlUpdateParamMap and ignores the
 * return value. Other route types do nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

internal suspend fun updateSurveyCameraParams(
    mission: Mission2,
    airRouteViewModel: AirRouteViewModel
) {
    if (mission.route.type == RouteType.SURVEY.ordinal) {
        // 设置相机参数
        airRouteViewModel.getSIYICameraFlyControlUpdateParamMap()
    }
}
