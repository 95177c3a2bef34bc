/*
 * Holds the editable settings of a corridor survey mission as flows that a UI can observe, and
 * copies some changes into the loaded Mission2 when one is set. Most update methods write the new
 * value to a backing flow. Route speed, takeoff security height, forward overlap and DEM paths are
 * also written into currentMission's config or route. Center points live in corridorList, and
 * moving the selected point updates both the selected-point flow and the matching list entry.
 * updateMissionItems turns the chosen camera, heights and overlaps into line and photo spacing, so
 * a camera and at least two points are needed before any lines are produced.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import biz.selrevio.pilot.preferences.AppPreferences
import app.log.Log2
import g9.c_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CopyOnWriteArrayList

class CorridorViewModel : ViewModel() {

    /**
     * Null until a mission is loaded; every setter that writes into it skips that write while null
     * but still updates its own flow.
     */
    var currentMission: Mission2? = null
        private set
    private val userPreferencesRepository: AppPreferences = AppDependency.provappPreferences()
    val cameraList: StateFlow<List<SurveyCameraParameter>> =
        MutableStateFlow(emptyList<SurveyCameraParameter>())
    /**
     * Center points of the corridor, matched to the selection by seq; a copy-on-write list, so
     * iteration sees a snapshot even if another thread edits it meanwhile.
     */
    private val corridorList = CopyOnWriteArrayList<CorridorItem>()
    private val _selectedCentPoint = MutableStateFlow<CorridorItem?>(null)
    val selectedCentPoint: StateFlow<CorridorItem?> = _selectedCentPoint
    val missionNameState: StateFlow<String> = MutableStateFlow("")
    val routeHeight: StateFlow<Float> = MutableStateFlow(DEFAULT_FLIGHT_ALTITUDE)
    val routHeightMin: StateFlow<Float> = MutableStateFlow(DEFAULT_MIN_ALTITUDE)
    val heightMode: StateFlow<AltitudeMode> =
        MutableStateFlow(AltitudeMode.TAKEOFFRELATIVE)
    private val _takePhotoMode: MutableStateFlow<TakePhotoMode> = MutableStateFlow(TakePhotoMode.NONE)
    val takePhotoMode: StateFlow<TakePhotoMode> = _takePhotoMode
    private var _surveyCamera: MutableStateFlow<SurveyCameraParameter?> =
        MutableStateFlow<SurveyCameraParameter?>(null)
    val surveyCamera: StateFlow<SurveyCameraParameter?> = _surveyCamera.asStateFlow()
    val yawBehavior: StateFlow<RouteYawBehavior> = MutableStateFlow(RouteYawBehavior.KEEPROUTEHEADING)
    /**
     * Created with no replay and no buffer, so an emitted value reaches only collectors subscribed
     * at that moment.
     */
    private var _corridorLines = MutableSharedFlow<CorridorLines?>()
    val corridorLines: SharedFlow<CorridorLines?> = _corridorLines.asSharedFlow()
    val corridorShapeLines: SharedFlow<CorridorLines?> = MutableSharedFlow<CorridorLines?>()
    val gsd: StateFlow<Float> = MutableStateFlow(0f)
    val flyConnectionState: StateFlow<Boolean> = MutableStateFlow(false)
    val followTerrain: StateFlow<Boolean> = MutableStateFlow(false)
    private var _localDemPaths = MutableStateFlow(emptyList<String>())
    val localDemPaths: StateFlow<List<String>> = _localDemPaths
    val sideLap: StateFlow<Float> = MutableStateFlow(0f)
    private var _overLap = MutableStateFlow(0f)
    val overLap: StateFlow<Float> = _overLap
    val extensionMargin: StateFlow<Float> = MutableStateFlow(DEFAULT_EXTENSION_MARGIN)
    val singleRoute: StateFlow<Boolean> = MutableStateFlow(true)
    val headingLock: StateFlow<Boolean> = MutableStateFlow(false)
    val includeCenter: StateFlow<Boolean> = MutableStateFlow(true)
    val expansionDistance: StateFlow<Float> = MutableStateFlow(0f)
    val leftExpansionDistance: StateFlow<Float> = MutableStateFlow(0f)
    val rightExpansionDistance: StateFlow<Float> = MutableStateFlow(0f)
    val segmentDistance: StateFlow<Float> = MutableStateFlow(0f)
    val sameExpansionDistance: StateFlow<Boolean> = MutableStateFlow(false)
    private var _takeOffSecurityHeight = MutableStateFlow(DEFAULT_TAKEOFF_SECURITY_HEIGHT)
    val takeOffSecurityHeightState: StateFlow<Float> = _takeOffSecurityHeight
    private var _surfaceRelativeTakeOffHeight = MutableStateFlow(DEFAULT_TAKEOFF_SECURITY_HEIGHT)
    val surfaceRelativeTakeOffHeight: StateFlow<Float> = _surfaceRelativeTakeOffHeight
    private var _routeRelativeSurfaceHeight = MutableStateFlow(DEFAULT_FLIGHT_ALTITUDE)
    val routeRelativeSurfaceHeight: StateFlow<Float> = _routeRelativeSurfaceHeight
    private val _selectedTabType = MutableStateFlow(CorridorSettingType.CORRIDOR)
    val selectedTabType: StateFlow<CorridorSettingType> = _selectedTabType
    companion object
    /**
     * Cleared whenever updateMissionItems finds fewer than two center points.
     */
    private val missionItems = CopyOnWriteArrayList<List<MissionWayPoint>?>()
    private var _routeSpeed = MutableStateFlow(1.0f)
    val routeSpeed: StateFlow<Float> = _routeSpeed
    private var _takeOffSpeed = MutableStateFlow(5.0f)
    val takeOffSpeed: StateFlow<Float> = _takeOffSpeed
    val finishActionState: StateFlow<CornerRadiusMode> = MutableStateFlow(CornerRadiusMode.Manual)
    val distance: StateFlow<Double> = MutableStateFlow(0.0)
    val expectTime: StateFlow<Long> = MutableStateFlow(0L)
    val pointCount: StateFlow<Int> = MutableStateFlow(2)
    val photoCount: StateFlow<Int> = MutableStateFlow(0)
    val surveyArea: StateFlow<Double> = MutableStateFlow(0.0)
    val deleteLastCenterPoint: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The paths go into the mission's coordinate system only when the route and its
     * coordinateSysParam are present, while the flow always gets a fresh list built by toList.
     */
    fun updateLocalDemPaths(localDemPaths: List<String>) {
        (this as? CorridorViewModel)?.currentMission?.route?.coordinateSysParam?.localDEMPaths =
            localDemPaths
        _localDemPaths.update { localDemPaths.toList() }
    }

    /**
     * Update the mission items and the mission path
     *
     * @param reDraw Whether to redraw
     * @param callback Callback handed on to the mission line update
     */
    fun updateMissionItems(reDraw: Boolean = false, callback: c_2? = null) {
        viewModelScope.launch {
            // Without a selected camera there is no sensor footprint to work from, so nothing is
            // recomputed and earlier lines stay as they were.
            val cameraParam = _surveyCamera.value ?: return@launch
            // Fewer than two center points cannot form a corridor, so null is emitted to clear
            // drawn lines and stored waypoints are dropped.
            if (corridorList.size < 2) {
                _corridorLines.emit(null)
                missionItems.clear()
                return@launch
            }
            // Line spacing follows the side overlap, photo spacing the forward overlap
            cameraParam.cameraInfo.parameters[cameraParam.usedParameterIndex].run {
                // Ground footprint width times the non-overlapping share, e.g. height 100,
                // sensorWidth 13.2, focalLength 8.8, sideLap 0.7 gives 100 × 1.5 × 0.3 = 45; this
                // is stored in lineMargin as a side effect.
                lineMargin = routeRelativeSurfaceHeight.value * sensorWidth / focalLength * (1 - sideLap.value)
                // The value of this last expression becomes the let argument; it is based on
                // routeHeight, not the surface-relative height, e.g. 100 × 8.8 / 8.8 × (1 − 0.8) =
                // 20.
                routeHeight.value * sensorHeight / focalLength * (1 - overLap.value)
            }.let {
                // lineMargin was assigned just above, so this branch runs whenever the run block
                // finishes.
                lineMargin?.let { margin1 ->
                    updateMissionLines(margin1, it, reDraw, callback)
                }
            }
        }
    }

    /**
     * update forward overlap rate
     */
    fun updateOverLap(overLapValue: Float) {
        // The cast requires the loaded route to be a CorridorRoute; any other route type throws
        // here.
        currentMission?.let { (it.route as CorridorRoute).overLap = overLapValue }
        _overLap.update { overLapValue }
        // Forward overlap changes photo spacing, so the mission is recomputed at once, without the
        // redraw flag.
        updateMissionItems(false)
    }

    /**
     * Last line spacing computed by updateMissionItems; null until a camera and two points have
     * been present together.
     */
    private var lineMargin: Float? = null

    /**
     * Update the relative survey height
     *
     * @param routeRelativeSurfaceHeight height
     */
    fun updateRouteRelativeSurfaceHeight(routeRelativeSurfaceHeight: Float) {
        // Only the flow changes; the new height affects line spacing on the next
        // updateMissionItems call, since nothing is recomputed here.
        _routeRelativeSurfaceHeight.update { routeRelativeSurfaceHeight }

    }


    /**
     * Update the speed between task points
     */
    fun updateRouteSpeed(speed: Float) {
        Log2.i("CorridorViewModel", "updateRouteSpeed: $speed")
        // Stored as the mission's global transitional speed when a mission is loaded.
        currentMission?.config?.globalTransitionalSpeed = speed
        _routeSpeed.update { speed }
    }

    /**
     * Move the selected center point to a new position
     */
    fun updateSelectMissionLatLng(latLng: LatLng, reDraw: Boolean, callback: c_2?) {
        // The selected item's position is changed in place, and a copy is then published as the
        // new selection.
        selectedCentPoint.value?.let {
            it.position.latitude = latLng.latitude
            it.position.longitude = latLng.longitude
            _selectedCentPoint.update { _ -> it.copy() }
        }
        // Finds the list entry with the same seq and moves it too, stopping at the first match;
        // with no selection the seq to match is null.
        for (i in corridorList.indices) {
            if (corridorList[i].seq == _selectedCentPoint.value?.seq) {
                corridorList[i].position.latitude = latLng.latitude
                corridorList[i].position.longitude = latLng.longitude
                break
            }
        }
        // Shape lines are only redrawn on the corridor tab, and the callback goes only there, not
        // to updateMissionItems.
        if (selectedTabType.value == CorridorSettingType.CORRIDOR) {
            updateCorridorShapeLines(callback)
        }
        if(reDraw)  updateMissionItems(false)

    }

    /**
     * update selected Tab Type
     */
    fun updateSelectedTabType(tabType: CorridorSettingType) {
        // The tab change is applied from a coroutine in viewModelScope rather than directly in
        // this call.
        viewModelScope.launch {
            _selectedTabType.update { tabType }
        }
    }

    /**
     * Update the relative surface takeoff height
     *
     * @param surfaceRelativeTakeOffHeight height
     */
    fun updateSurfaceRelativeTakeOffHeight(surfaceRelativeTakeOffHeight: Float) {
        _surfaceRelativeTakeOffHeight.update { surfaceRelativeTakeOffHeight }
    }

    /**
     * Update the take-photo mode
     */
    fun updateTakePhotoMode(mode: TakePhotoMode) {
        _takePhotoMode.update { mode }
        // Applies the photo mode through updateConfig with false.
        updateConfig(false)

    }

    /**
     * modify takeoff security height
     */
    fun updateTakeoffSecurityHeight(takeOffSecurityHeight: Float) {
        Log2.i("CorridorViewModel", "updateTakeoffSecurityHeight: $takeOffSecurityHeight")
        // Copied into the mission config when a mission is loaded, in addition to the flow.
        currentMission?.config?.takeOffSecurityHeight = takeOffSecurityHeight
        _takeOffSecurityHeight.update { takeOffSecurityHeight }
    }

    /**
     * modify takeoff Speed
     */
    fun updateTakeoffSpeed(takeoffSpeed: Float) {
        // Unlike the takeoff security height, this value is kept only in the flow and not copied
        // into currentMission.
        _takeOffSpeed.update { takeoffSpeed }
    }

    val maxItems: Int get() = 1100

    /**
     * The token counts as valid when a non-blank one is stored
     */
    suspend fun verifyTokenValid(): Boolean {
        val token = userPreferencesRepository.getToken()
        // A null token or one made only of whitespace, such as "   ", yields false.
        return !token.isNullOrBlank()
    }

}
