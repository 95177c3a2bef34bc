/*
 * Holds the editable settings of a corridor mission and keeps them in step with the current
 * mission's route and config. Each setter writes the new value into a state flow and copies it
 * into currentMission when one exists. Most setters then start coroutines on viewModelScope that
 * rebuild the corridor shape lines on the Default dispatcher and refresh the mission items. Shape
 * lines are built from corridorList together with the expansion and segment distances and a line
 * spacing derived from the selected camera. The result is emitted through _corridorShapeLines, or
 * rejected through a callback when the build yields more lines than maxCorridorLines.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Corridor
import biz.selrevio.pilot.bu.flight.airroute.map.utils.CorridorShapeData
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CorridorViewModel : ViewModel() {
    val corridorList = CopyOnWriteArrayList<CorridorItem>()
    lateinit var _routeHeight: MutableStateFlow<Float>
    lateinit var _heightMode: MutableStateFlow<Int>

    lateinit var _surveyCamera: MutableStateFlow<SurveyCameraParameter?>

    private lateinit var _corridorLines: MutableSharedFlow<Any?>
    private lateinit var _corridorShapeLines: MutableSharedFlow<CorridorShapeData?>

    lateinit var _followTerrain: MutableStateFlow<Boolean>
    private lateinit var _localDemPaths: MutableStateFlow<List<Any>>

    private val _singleRoute = MutableStateFlow(false)
    private val _rightExpansionDistance = MutableStateFlow(0f)

    private val _segmentDistance = MutableStateFlow(0f)

    private val _sameExpansionDistance = MutableStateFlow(false)
    lateinit var _finishAction: MutableStateFlow<MissionFinishAction>
    private val maxCorridorLines: Int
    private var currentLocation: LatLng? = null
    private var lineMargin: Float? = null

    private var currentMission: Mission2? = null

    fun setMyLocation(latLng: LatLng, onDone: (() -> Unit)?) {
        // A new LatLng is built from the given coordinates, so the value held here is not the
        // caller's instance; onDone runs only when a mission exists to receive the home position.
        currentLocation = LatLng(latLng.latitude, latLng.longitude)
        if (currentMission != null) {
            currentMission!!.route.homeLat = currentLocation!!.latitude
            currentMission!!.route.homeLng = currentLocation!!.longitude
            onDone?.invoke()
        }
    }

    fun setRightExpansionDistance(dis: Float) {
        viewModelScope.launch {
            _rightExpansionDistance.update { dis }
            if (currentMission != null) {
                (currentMission!!.route as CorridorRoute).rightExpansionDistance = dis
            }
            updateConfig()
        }
    }

    fun setSameExpansionDistance(same: Boolean) {
        viewModelScope.launch {
            _sameExpansionDistance.update { same }
            if (currentMission != null) {
                (currentMission!!.route as CorridorRoute).sameExtension =
                    same
            }
            // Re-applies the current expansion distance so that the new same-distance flag takes
            // effect on both sides.
            setExpansionDistance(expansionDistance.value)
        }
    }

    fun setSegmentDistance(dis: Float, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            _segmentDistance.update { dis }
            if (currentMission != null) {
                (currentMission!!.route as CorridorRoute).segmentDistance =
                    dis
            }
            updateCorridorShapeLines(callback)
            updateMissionItems()
        }
    }

    fun setSingleRoute(singleRoute: Boolean) {
        viewModelScope.launch {
            _singleRoute.update { singleRoute }
            if (currentMission != null) {
                (currentMission!!.route as CorridorRoute).singleRoute = singleRoute
            }
            // Emitting null clears any previously drawn corridor lines before the minimum height
            // and configuration are recomputed.
            _corridorLines.emit(null)
            updateMinHeight()
            updateConfig()
        }
    }

    fun updateConfig(reDraw: Boolean = false) {

        viewModelScope.launch {
            // Shape lines are rebuilt only while the corridor tab is selected, but mission items
            // are refreshed in every case.
            if (selectedTabType.value == CorridorSettingType.CORRIDOR) {
                updateCorridorShapeLines()
            }
            updateMissionItems(reDraw)
        }
    }

    fun updateCorridorShapeLines(callback: ((Boolean) -> Unit)? = null) {

        // Runs on the Default dispatcher, which keeps the geometry work off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // Fewer than two corridor points cannot form a corridor, so null is emitted to clear
            // the shape.
            if (corridorList.size < 2) {
                _corridorShapeLines.emit(null)
                return@launch
            }
            // Without a survey camera the previous lineMargin is kept, and it may still be null.
            _surveyCamera.value?.let {
                val parameter =
                    it.cameraInfo.parameters[it.usedParameterIndex] as CameraHardwareParameter
                val sideLapDecimal = 1 - sideLap.value // 将重叠率转为小数
                val sensorWidth = parameter.sensorWidth
                val focalLength = parameter.focalLength
                val surfaceHeight = routeRelativeSurfaceHeight.value
                // Ground coverage width is surface height times sensor width over focal length;
                // for example, 100 × 13.2 / 8.8 = 150.
                val height = surfaceHeight * sensorWidth / focalLength // 地面覆盖宽度
                // With sideLap at 0.7 the factor is 0.3, giving a spacing of 150 × 0.3 = 45
                // between adjacent lines.
                val lineWidth = height * sideLapDecimal // 相邻航线间距
                lineMargin = lineWidth
            }
            val corridorLists = Corridor.createCorridorShapeLines(
                corridorList,
                leftExpansionDistance.value.toInt(),
                rightExpansionDistance.value.toInt(),
                segmentDistance.value.toInt(),
                lineMargin,
                singleRoute.value
            )
            // Only the rejected case reaches the callback, and it does so without emitting;
            // accepted results are published through the flow instead.
            if (corridorLists.size > maxCorridorLines) {
                callback?.invoke(false)
            } else {
                val data = CorridorShapeData(corridorLists)
                _corridorShapeLines.emit(data)
            }
        }
    }

    fun updateFinishAction(action: MissionFinishAction) {
        currentMission?.let {
            // The action is stored by its ordinal, so changing the enum order changes the stored
            // value.
            it.config.finishAction = action.ordinal
        }
        _finishAction.update {
            action
        }
    }

    fun updateFollowTerrain(param: Boolean) {
        _followTerrain.update {
            param
        }
        // Enabling terrain following raises the route height to a floor of 20; disabling it resets
        // the height mode to ALT and clears the local DEM paths.
        if (param) {
            if (_routeHeight.value < 20f) {
                updateRouteHeight(20f)
            }
        } else {
            updateHeightMode(HeightMode.ALT.ordinal)
            _localDemPaths.update {
                listOf()
            }
        }
    }


    fun updateHeightMode(mode: Int) {
        // The mode is written to the route's coordinate parameters only when a mission is loaded,
        // but the flow is updated in every case.
        currentMission?.let {
            it.route.coordinateSysParam.heightMode =
                mode
        }
        _heightMode.update {
            mode
        }
    }


}
