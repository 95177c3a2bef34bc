/*
 * Restarts the mission directly, without the item-count and arming checks of executeMissionAction.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

/*
* 请求重新开始执行任务
* */
internal suspend fun restartMissionAction(model: AirRouteViewModel) {
    model.restartMission()
}
