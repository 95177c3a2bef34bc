/*
 * Validates and saves the current corridor mission. If there is no mission, it resets and reports
 * failure. If the count from k_2.w3 is under two or over maxItems, it reports on the main thread
 * and stops. Otherwise it copies the view model's settings into the CorridorRoute, saves through
 * the repository, resets the mission, and sends the result to the callback. On success it also
 * sends an analytics event.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import d9.k_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CorridorViewModelSaveMission21(
    private val model: CorridorViewModel,
    private val callback: (Boolean, String) -> Unit
) {

    suspend fun run() {
        // With nothing to save, the callback gets false and an empty message.
        if(model.currentMission == null){
            model.resetMission()
            callback.invoke(false, "")
            return
        }
        // For fewer than two counted items, the callback gets an error message; the switch to
        // Dispatchers.Main makes the callback run on the main thread.
        if(k_2.w3(model.missionItems).size < 2){
            withContext(Dispatchers.Main) {
                CorridorViewModelSaveMission2111(callback, model).run()
            }
            return
        }
        // Over maxItems only a toast is shown, and the callback is never invoked on this path.
        if (k_2.w3(model.missionItems).size > model.maxItems) {
            withContext(Dispatchers.Main) {
                CorridorViewModelSaveMission2112(model).run()
            }
            return
        }
        // Enum settings are stored by ordinal, so their declaration order is part of the saved
        // format.
        model.currentMission!!.config.finishAction = model.finishActionState.value.ordinal
        val route = model.currentMission!!.route as CorridorRoute
        // This stores a copy, so later edits to missionItems do not change the route being saved.
        route.items = model.missionItems.toMutableList()
        route.surveyCameraInfo = model.surveyCamera.value?.getCameraInfo()
        route.singleRoute = model.singleRoute.value
        route.sameExtension = model.sameExpansionDistance.value
        route.leftExpansionDistance = model.leftExpansionDistance.value.toFloat()
        route.rightExpansionDistance = model.rightExpansionDistance.value.toFloat()
        route.includeCenter = model.includeCenter.value
        route.segmentDistance = model.segmentDistance.value.toFloat()
        route.takePhotoMode = model.takePhotoMode.value.ordinal
        route.corridorList = model.corridorList.map { it.position }
        route.overLap = model.overLap.value.toFloat()
        route.sideLap = model.sideLap.value.toFloat()
        // Terrain following forces AGL height mode; when it is off, the existing height mode is
        // left unchanged.
        if(model._followTerrain.value){
            model.currentMission!!.route.coordinateSysParam.heightMode = HeightMode.AGL.ordinal
        }
        // The save result sets the callback value and decides whether analytics are reported.
        val result = model.airRouteRepository.saveMission(model.currentMission!!)
        model.resetMission()
        callback.invoke(result, "")
        if (result) {
            model.currentMission!!.route as? CorridorRoute
            // Camera fields become empty strings when no survey camera is set, and heightMode is
            // sent as the enum looked up from its ordinal.
            model.eventReportHandle.reportEvent(
                AirRouteEvent.AnalyticsEvent(
                    AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                    reportMap = mapOf(
                        "missionType" to "CORRIDOR",
                        "estimatedTime" to model._expectTime.value,
                        "dataSource" to "LOCAL",
                        "cameraManufacturer" to
                                (model._surveyCamera.value?.getCameraInfo()?.manufacturer ?: ""),
                        "cameraName" to
                                model._surveyCamera.value?.getCameraInfo()?.name.orEmpty(),
                        "cameraModel" to
                                (model._surveyCamera.value?.getCameraInfo()?.model ?: ""),
                        "gsd" to model._gsd.value,
                        "routeSpeed" to model._routeSpeed.value,
                        "overlap" to model._overLap.value,
                        "sideLap" to model._sideLap.value,
                        "leftExpansionDistance" to model._leftExpansionDistance.value,
                        "rightExpansionDistance" to model._rightExpansionDistance.value,
                        "sameExpansionDistance" to model._sameExpansionDistance.value,
                        "takePhotoMode" to model._takePhotoMode.value.name,
                        "takeOffSpeed" to model._takeOffSpeed.value,
                        "takeOffSecurityHeight" to model._takeOffSecurityHeight.value,
                        "finishAction" to model._finishAction.value.name,
                        "heightMode" to HeightMode.fromOrdinal(model._heightMode.value),
                        "followTerrain" to model._followTerrain.value,
                        "singleRoute" to model._singleRoute.value,
                        "includeCenter" to model._includeCenter.value,
                        "segmentDistance" to model._segmentDistance.value
                    )
                ),
                AirRouteEvent.EventType.MISSION_MANAGE.value
            )
        }
    }
}
