/*
 * Holds one editable electronic fence in a StateFlow and changes it only through copies made by
 * the editing calls. The fence starts as null and is seeded by createFence or loadFence. It is
 * then edited by the update and vertex methods, each of which does nothing while the state is
 * null. A proposed vertex move can be checked for self-intersection, and saveFence persists the
 * fence and reports success or failure as an analytics event. Two collectors started in init track
 * the connected vehicle's type, used to label the failsafe action in reports, and map the stored
 * speed preference to a SpeedUnit.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.common.intent.http.model.invoke
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Grid
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.FenceMode
import biz.selrevio.pilot.bu.flight.airroute.model.FencePolygon
import biz.selrevio.pilot.bu.flight.airroute.model.asPolygon
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import app.logfile.SpeedUnit
import messages.FixedWingFailsafeAction
import messages.MessageLevel
import messages.RoverFailsafeAction
import messages.VehicleType
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * flyControlRepository is expected to be a MavFlyControlRepository, since init casts it to that
 * type.
 */
class FencePolygonViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val airRouteRepository: AirRouteRepository,
    private val eventReportHandle: EventReportHandle,
    private val userPreferencesRepository: AppPreferences,
) : ViewModel() {

    /**
     * Fence being edited; null means none is open, and every update method leaves a null state
     * unchanged.
     */
    private val _fence = MutableStateFlow<ElectronicFence?>(null)
    val fence = _fence.asStateFlow()

    private val _mavVehicleType = MutableStateFlow<VehicleType?>(null)
    val mavVehicleType = _mavVehicleType.asStateFlow()

    /**
     * Re-read from the fly controller on each connect and released in onCleared.
     */
    private var parameterController: ParameterController? = null
    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    val speedUnitFlow: StateFlow<SpeedUnit> by lazy { _speedUnitFlow.asStateFlow() }

    init {
        viewModelScope.launch {
            val flyControlRepo = flyControlRepository as MavFlyControlRepository
            // On each true emission the controller is looked up again, so a reconnection picks up
            // the current vehicle; on false only the vehicle type is cleared.
            flyControlRepo.connectionStatusFlow.collect { isConnected ->
                if (isConnected) {
                    parameterController =
                        ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)
                            ?.parameter
                    _mavVehicleType.update { parameterController?.vehicleType }

                } else {
                    _mavVehicleType.update { null }
                }
            }
        }

        viewModelScope.launch {
            // The preference value is used as an index into SpeedUnit.entries, so 0 maps to the
            // first declared unit.
            userPreferencesRepository.speechConfigFlow.collect { speed ->
                _speedUnitFlow.emit(SpeedUnit.entries[speed])
            }
        }
    }

    /**
     * Builds the name from the current local time at one-second resolution, so two fences created
     * within the same second get the same name.
     */
    private fun createFenceName(): String {
        return "Fence " +
                SimpleDateFormat("yyyyMMdd_HH_mm_ss",
                    Locale.getDefault()).format(
                    Date())
    }

    /**
     * Maps a numeric failsafe action to a readable label using the code table of the vehicle
     * family: multirotor codes come from MessageLevel, rover and boat from RoverFailsafeAction,
     * fixed wing and VTOL from FixedWingFailsafeAction. A null or other vehicle type, or a code
     * missing from the matching table, yields UNKNOWN.
     */
    private fun getFenceActionName(vehicleType: VehicleType?, actionCode: Int): String {
        if (vehicleType == null) return "UNKNOWN"
        return when (vehicleType) {
            VehicleType.MultiRotor -> when (actionCode) {
                MessageLevel.REPORT_ONLY.code -> "REPORT_ONLY"
                MessageLevel.RTL_OR_LAND.code -> "RTL_OR_LAND"
                MessageLevel.ALWAYS_LAND.code -> "ALWAYS_LAND"
                MessageLevel.SMART_RTL_OR_RTL_OR_LAND.code -> "SMART_RTL_OR_RTL_OR_LAND"
                MessageLevel.BRAKE_OR_LAND.code -> "BRAKE_OR_LAND"
                MessageLevel.SMART_RTL_OR_LAND.code -> "SMART_RTL_OR_LAND"
                else -> "UNKNOWN"
            }

            VehicleType.RoverBoat -> when (actionCode) {
                RoverFailsafeAction.REPORT_ONLY.code -> "REPORT_ONLY"
                RoverFailsafeAction.RTL_OR_HOLD.code -> "RTL_OR_HOLD"
                RoverFailsafeAction.HOLD.code -> "HOLD"
                RoverFailsafeAction.SMART_RTL_OR_RTL_OR_HOLD.code -> "SMART_RTL_OR_RTL_OR_HOLD"
                RoverFailsafeAction.SMART_RTL_OR_HOLD.code -> "SMART_RTL_OR_HOLD"
                else -> "UNKNOWN"
            }

            VehicleType.FixedWing, VehicleType.VTOL -> when (actionCode) {
                FixedWingFailsafeAction.REPORT_ONLY.code -> "REPORT_ONLY"
                FixedWingFailsafeAction.RTL.code -> "RTL"
                FixedWingFailsafeAction.GUIDED.code -> "GUIDED"
                FixedWingFailsafeAction.GUIDED_THROTTLE_PASS.code -> "GUIDED_THROTTLE_PASS"
                else -> "UNKNOWN"
            }

            else -> "UNKNOWN"
        }

    }

    /**
     * New fences are exclusion zones with no vertices, warning distance 0 and id 0.
     */
    private fun initFence(): ElectronicFence {
        val fenceName = createFenceName()
        return ElectronicFence(
            fenceName = fenceName,
            fence = FencePolygon(
                fenceVertexes = mutableListOf(),
                mode = FenceMode.EXCLUSION,
                warningDist = 0
            ),
            id = 0
        )
    }

    fun createFence() {
        _fence.update {
            initFence()
        }
    }

    /**
     * Returns the same instance it stores, so callers can keep using it directly.
     */
    fun loadFence(fence: ElectronicFence): ElectronicFence {
        _fence.update {
            fence
        }
        return fence
    }

    /**
     * Throws a NullPointerException unless createFence or loadFence has run and clearFence has not
     * been called since.
     */
    fun currentFence() = this._fence.value!!

    fun updateName(name: String) {
        _fence.update {
            it?.copy(
                fenceName = name
            )
        }
    }

    fun updateMode(mode: FenceMode) {
        _fence.update {
            it?.let {
                // asPolygon is applied first so the new mode is set on the polygon form of the
                // fence.
                val polygon = it.fence.asPolygon()
                it.copy(fence = polygon.copy(mode = mode))
            }
        }
    }


    fun updateFenceType(bit: Int, enable: Boolean = true) {
        if (_fence.value == null) return
        val type = _fence.value!!.fenceType
        // Sets or clears one bit of fenceType; for example bit 1 on type 0b01 gives 0b11 when
        // enabling, and bit 0 on 0b11 gives 0b10 when disabling. The old type is read before the
        // update call, so the new value is computed outside the atomic update block.
        val flagType = (0b01 shl bit).let {
            if (enable) {
                type or it
            } else {
                type and (it).inv()
            }
        }
        _fence.update {
            it?.copy(
                fenceType = flagType
            )
        }

    }

    //判断是否选中高度上限的多边形
    fun checkEnableAltMax(): Boolean {
        if (_fence.value == null) return false
        val type = _fence.value!!.fenceType
        // Tests bit 0 of fenceType, the bit that updateFenceType(0, ...) sets or clears.
        val flagAltMax = 0b01 and type
        return flagAltMax != 0
    }

    fun updateFenceAction(action: Int) {
        _fence.update {
            it?.copy(
                fenceAction = action
            )
        }
    }

    fun updateMinAlt(minAlt: Int) {
        _fence.update {
            it?.copy(
                minAlt = minAlt
            )
        }
    }

    fun updateMaxAlt(maxAlt: Int) {
        _fence.update {
            it?.copy(
                maxAlt = maxAlt
            )
        }
    }

    /**
     * index must lie in 0 until the vertex count, otherwise set throws IndexOutOfBoundsException.
     */
    fun updateFenceVertex(latLng: LatLng, index: Int) {
        _fence.update {
            it?.let {
                // Each vertex edit copies the list with toMutableList and rebuilds the fence with
                // copy, leaving the previous state's list untouched.
                val fencePolygon = it.fence.asPolygon()
                it.copy(
                    fence = fencePolygon.copy(
                        fenceVertexes = fencePolygon.fenceVertexes.toMutableList().apply {
                            set(index, latLng)
                        }),

                    )
            }
        }
    }

    /**
     * Returns null instead of throwing when no fence is open or the index is out of range.
     */
    fun getFenceVertex(index: Int) = this._fence.value?.fence?.asPolygon()?.fenceVertexes?.getOrNull(index)

    fun addFenceVertex(latLng: LatLng, index: Int) {
        _fence.update {
            it?.let {
                val fencePolygon = it.fence.asPolygon()
                it.copy(
                    fence = fencePolygon.copy(
                        fenceVertexes = fencePolygon.fenceVertexes.toMutableList().apply {
                            // Inserts before the vertex at index; index may equal the vertex count
                            // to append, and any value outside 0..size throws.
                            add(index, latLng)
                        }),

                    )
            }
        }
    }

    fun removeFenceVertex(index: Int) {
        _fence.update {
            it?.let {
                val fencePolygon = it.fence.asPolygon()
                it.copy(
                    fence = fencePolygon.copy(
                        fenceVertexes = fencePolygon.fenceVertexes.toMutableList()
                            .apply {
                                // index must lie in 0 until size; removing can leave fewer than
                                // three vertices, which saveFence then rejects.
                                removeAt(index)
                            }),

                    )
            }
        }
    }

    fun clearFenceVertexes() {
        _fence.update {
            it?.copy(
                fence = it.fence.asPolygon().copy(fenceVertexes = mutableListOf())
            )
        }
    }


    /**
     * 保存当前围栏到数据库（至少 3 个顶点），并上报结果
     */
    suspend fun saveFence(): ElectronicFence? {
        // Returns null without saving or reporting when no fence is open or it has fewer than
        // three vertices.
        if (_fence.value == null) return null
        if (_fence.value!!.fence.asPolygon().fenceVertexes.size < 3) return null
        // The update time is stamped into the state first, so the saved object and the in-memory
        // fence carry the same timestamp.
        _fence.update {
            it?.copy(updateTime = System.currentTimeMillis())
        }
        val fence = _fence.value!!
        val savedFence = try {
            airRouteRepository.upsertFence(fence)
            fence
        } catch (e: Exception) {
            eventReportHandle.reportEvent(
                AirRouteEvent.AnalyticsEvent(
                    result = AirRouteEvent.AnalyticsEvent.Result.FAIL,
                    metadata = mapOf(
                        "errorCode" to e.javaClass.simpleName,
                        "errorMsg" to (e.message ?: "Unknown error")
                    )
                ), AirRouteEvent.EventType.FENCE_OPERATION_FAILED.value
            )
            null
        }
        if (savedFence != null) {
            val polygon = savedFence.fence.asPolygon()
            // When no vehicle type is known, for example while disconnected, the action label
            // falls back to the multirotor table.
            eventReportHandle.reportEvent(
                AirRouteEvent.AnalyticsEvent(
                    result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                    metadata = mapOf(
                        "fenceAction" to getFenceActionName(
                            _mavVehicleType.value ?: VehicleType.MultiRotor,
                            savedFence.fenceAction
                        ),
                        "vertexCount" to polygon.fenceVertexes.size,
                        "maxAlt" to savedFence.maxAlt,
                        "minAlt" to savedFence.minAlt,
                        "mode" to savedFence.fence.mode.name,
                    )
                ), AirRouteEvent.EventType.FENCE_MANAGE.value
            )
        }
        return savedFence
    }

    /**
     * Afterwards every update method does nothing until a fence is created or loaded again.
     */
    fun clearFence() {
        _fence.update {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        parameterController = null
    }

    /**
     * Tests a proposed move of vertex index to latLng on a copy of the vertices and leaves the
     * state unchanged.
     */
    fun checkFenceVertexIntersect(latLng: LatLng, index: Int): Boolean {
        //替换该顶点后，判断是否会导致 电子围栏自交（相交） true是不相交，false是相交
        if (_fence.value == null) return false
        val fence = _fence.value!!
        val fenceVertexes = fence.fence.asPolygon().fenceVertexes.toMutableList().apply {
            // The return false inside apply exits checkFenceVertexIntersect itself, because apply
            // is inline. A missing fence or a bad index is therefore reported as an intersection
            // rather than throwing.
            if (index in 0..<this.size && isNotEmpty()) {
                this[index] = latLng
            } else {
                return false
            }
        }
        // All vertices are projected into the UTM zone of the last vertex, so the intersection
        // test runs on one planar grid.
        val zone = LatLng.toUtmPoints(
            fenceVertexes,
            fenceVertexes.last().getUTMZone()
        )
        return !Grid.isSelfIntersecting(zone)
    }

}
