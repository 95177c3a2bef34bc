/*
 * Holds the editing state of a corridor mission in flows and copies each change into the current
 * mission's CorridorRoute when a mission is present. Each setter follows the same order: it writes
 * its flow, then the route, then triggers recomputation such as updateConfig or
 * updateMissionItems. Most setters run inside viewModelScope coroutines, so their effects land
 * asynchronously, while setCamera and setMissionName run on the caller's thread. Saving requires
 * that a camera has been chosen.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// View model for the corridor route mission: handles side input, heading lock,
// center inclusion, expansion distances, camera selection and the mission name.
class CorridorViewModel(val application: Context) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes late still receives the latest side value.
     */
    val _sideInput = MutableSharedFlow<Float>(replay = 1)
    private val _includeCenter = MutableStateFlow<Boolean>(false)
    private val _leftExpansionDistance = MutableStateFlow(0.0f)
    private val _rightExpansionDistance = MutableStateFlow(0.0f)

    private val missionNameFlow = MutableStateFlow("")
    private val _expansionDistance = MutableStateFlow(0.0f)
    private val _headingLock = MutableStateFlow(false)

    var currentMission: Mission2? = null
    /**
     * This must be assigned before setCamera or saveMission reads it, because reading a lateinit
     * property early throws UninitializedPropertyAccessException.
     */
    lateinit var _surveyCamera : MutableStateFlow<SurveyCameraParameter?>
    /**
     * With replay = 1, new collectors receive the last emitted lines, and that can be the null
     * that setIncludeCenter emits.
     */
    private var _corridorLines = MutableSharedFlow<Any?>(replay = 1)
    private val _yawBehavior = MutableStateFlow<YawBehavior?>(null)
    var parameterController: ParameterController? = null

    fun onSideInput(sideLapValue: Float) {
        viewModelScope.launch {
            _sideInput.emit(sideLapValue)
        }
    }

    fun requestYawBehavior() {
        viewModelScope.launch {
            // The var is copied to a local so the smart cast to non-null holds across the
            // suspending call. With no controller, _yawBehavior keeps its previous value.
            val parameterController = parameterController
                ?: return@launch

            // A null result likewise leaves the previous yaw behavior in place.
            val yawBehavior = parameterController.getWpYawBehavior() ?: return@launch
            _yawBehavior.value = yawBehavior
        }
    }

    suspend fun saveMission(callback: (Boolean, String) -> Unit) {
        // With no camera selected, the callback receives false and the localized prompt, and no
        // mission items are rebuilt.
        if (_surveyCamera.value == null) {
            callback(false, application.getString(R.string.corridor_select_camera))
            return
        }
        // The callback is passed to completeSaveMission in a new coroutine only after
        // updateMissionItems reports back.
        updateMissionItems { success ->
            viewModelScope.launch { completeSaveMission(callback) }
        }
    }

    fun setCamera(camera: SurveyCameraParameter) {
        _surveyCamera.value = camera
        // 同时更新执行任务使用的相机信息
        currentMission?.let {
            // The cast throws ClassCastException if the mission's route is not a CorridorRoute;
            // every setter here shares this precondition.
            val route = it.getRoute() as CorridorRoute
            // Only the selected parameter set is kept. For example, usedParameterIndex 1 out of
            // three sets gives a one-item list holding the second set.
            route.surveyCameraInfo = CameraHardwareInfo(
                _surveyCamera.value!!.cameraInfo.manufacturer,
                _surveyCamera.value!!.cameraInfo.name,
                _surveyCamera.value!!.cameraInfo.model,
                listOf(_surveyCamera.value!!.cameraInfo.parameters[_surveyCamera.value!!.usedParameterIndex])
            )
        }
        // These updates run after the route has the new camera, so they can use its parameters.
        updateMinHeight()
        updateGSD()
        updateCorridorShapeLines()
        updateMissionItems { }
    }

    /**
     * One value sets both sides and the combined distance, so 20 makes left and right 20.
     */
    fun setExpansionDistance(distance: Float) {
        viewModelScope.launch {
            _expansionDistance.value = distance
            _leftExpansionDistance.value = distance
            _rightExpansionDistance.value = distance
            currentMission?.let {
                val route = it.getRoute() as CorridorRoute
                route.leftExpansionDistance = distance
            }
            currentMission?.let {
                val route = it.getRoute() as CorridorRoute
                route.rightExpansionDistance = distance
            }
            // The minimum height is recomputed here only in single-route mode.
            if (singleRoute.value) {
                updateMinHeight()
            }
            updateConfig()
        }
    }

    fun setHeadingLock(lock: Boolean) {
        viewModelScope.launch {
            _headingLock.value = lock
            currentMission?.let {
                val route = it.getRoute() as CorridorRoute
                route.headingLock = lock
            }
            updateMissionItems(false)
        }
    }

    fun setIncludeCenter(include: Boolean) {
        viewModelScope.launch {
            _includeCenter.value = include
            currentMission?.let {
                val route = it.getRoute() as CorridorRoute
                route.includeCenter = include
            }
            // Collectors receive null before the mission items are rebuilt.
            _corridorLines.emit(null)
            updateMissionItems()
        }
    }

    /**
     * Only the left side changes; the right side and _expansionDistance keep their values.
     */
    fun setLeftExpansionDistance(distance: Float) {
        viewModelScope.launch {
            _leftExpansionDistance.value = distance

            currentMission?.let {
                val route = it.getRoute() as CorridorRoute
                route.leftExpansionDistance = distance
            }
            updateConfig()
        }
    }

    fun setMissionName(name: String) {
        // The name flow is updated even when there is no current mission.
        currentMission?.setName(name)
        missionNameFlow.value = name
    }

}
