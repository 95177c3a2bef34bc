/*
 * Keeps a corridor route being edited. Center points live in a thread-safe list, and summary
 * figures (length, time, point count, photo count, area) live in state flows. Center and outline
 * paths go out through shared flows for drawing. createMission starts a fresh Mission2 with a
 * generated name, and clearLines empties the list, emits null paths and zeroes every figure inside
 * one coroutine. Camera changes are handed to the repository in coroutines that callers do not
 * wait on.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CorridorViewModel(
    private val airRouteRepository: AirRouteRepository
) : ViewModel() {

    /**
     * A copy-on-write list lets readers iterate over a snapshot while a coroutine clears or edits
     * it.
     */
    val corridorList = CopyOnWriteArrayList<CorridorItem>()

    /**航点列表中选中的航点*/
    private val selectedCentPoint: StateFlow<CorridorItem?> = MutableStateFlow(null)

    /**当前任务名称*/
    private val missionNameFlow = MutableStateFlow("")

    /**飞行航线，发送给地图绘制*/
    private var _corridorLines = MutableSharedFlow<List<LatLng>?>()

    /**飞行航线[area外框]，发送给地图绘制*/
    private var _corridorShapeLines = MutableSharedFlow<List<LatLng>?>()

    /**
     * Because it is lazy, eager collection starts only on first read, and until the repository
     * emits, the value is HECTARE.
     */
    val areaUnitFlow: StateFlow<AreaUnit> by lazy {
        airRouteRepository.getAreaUnitFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, AreaUnit.HECTARE)
    }
    val speedUnitFlow: StateFlow<SpeedUnit> by lazy {
        airRouteRepository.getSpeedUnitFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, SpeedUnit.KILOMETER)
    }

    private var currentMission: Mission2? = null

    private val _distance = MutableStateFlow(0f)
    private val _expectTime = MutableStateFlow(0)
    private val _pointCount = MutableStateFlow(0)
    private val _photoCount = MutableStateFlow(0)
    private val _surveyArea = MutableStateFlow(0f)

    fun getRouteSpeedMax(): Float =
        airRouteRepository.getRouteSpeedMax()

    /**
     * Returns null when no point is selected.
     */
    fun getSelectPosition(): LatLng? =
        selectedCentPoint.value?.position

    fun addCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.saveCamera(cameraInfo)
        }
    }

    fun deleteCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.deleteCamera(cameraInfo)
        }
    }

    fun clearCenterList() {
        corridorList.clear()
        resetExpectInfo()
    }

    fun clearLines() {
        viewModelScope.launch {
            //中线
            corridorList.clear()
            // A null is sent in place of a point list, so collectors learn there is no center
            // line.
            _corridorLines.emit(null)
            //采集点
            updateMissionItems()
            //多边形
            updateCorridorShapeLines()
            // The figures are zeroed only after the items and shape updates have run, in the same
            // coroutine.
            _distance.update { 0f }   //航线长
            _expectTime.update { 0 } //预计时间
            _pointCount.update { 0 }   //航点数
            _photoCount.update { 0 } //拍照次数
            _surveyArea.update { 0f } //覆盖面积
        }
    }

    fun clearShapeLines() {
        viewModelScope.launch {
            _corridorShapeLines.emit(null)
        }
    }

    /**创建一个任务*/
    fun createMission() {
        viewModelScope.launch {
            val name = createMissionName()
            missionNameFlow.update {
                name
            }
            // The old center line is cleared before currentMission is replaced, and both steps run
            // in order inside this coroutine.
            _corridorLines.emit(null)
            currentMission = Mission2(
                name = name,
                corridor = CorridorRoute()
            )
            initMissionParameters()
        }
    }

}
