/*
 * Drives the obstacle-avoidance settings screen. One state flow holds the brake and warning
 * distances, their validation errors and the device sync status, and separate flows mirror the
 * distances for other readers. On creation six helper coroutines start in viewModelScope with this
 * model, and the @JvmField members let Java helpers such as ObstacleAvoidanceCollector2 read state
 * and post distances back. The setters store a value and then validate it, syncToDevice wraps a
 * device write in SYNCING followed by SUCCESS or ERROR, and clearing the model releases the
 * remote-control service controller.
 */
package biz.selrevio.pilot.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlightControlModel
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlState
import biz.selrevio.pilot.bu.flight.flycontrol.model.ObstacleAvoidanceRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.Log

class ObstacleAvoidanceViewModel(
    val mavFlyControlRepository: FlyControlRepository,
    val userPreferencesRepository: AppPreferences,
    val rcuRepository: RcuRepository,
    private val context: Context
) : ViewModel() {

    /**
     * The literals 5f and 10f match the starting values of brakeDistance and warningDistance
     * below.
     */
    private val _uiState = MutableStateFlow(FlyControlState(
        true, false, false, BrakeMode.BRAKE, 5f, 10f, null, null,
        FlightControlModel.IDLE, false
    ))
    /**
     * uiState is this same mutable flow and not a read-only view, so anything holding it can write
     * to it.
     */
    val uiState = _uiState
    /**
     * These mirrors are updated by the setters whether or not validation passed, and the
     * DistanceEvent fields write them too.
     */
    val brakeDistance = MutableStateFlow(5f)
    val warningDistance = MutableStateFlow<Float?>(10f)

    val syncError = MutableStateFlow<String?>(null)

    /**
     * The avoidance parameters of the connected flight controller: set by ObstacleAvoidanceToggleCollector on
     * connect (null while disconnected); [repositoryFlow] and [obstacleAvoidanceRepository] are the names its
     * readers use.
     */
    val repositoryState = MutableStateFlow<ObstacleAvoidanceRepository?>(null)
    val repositoryFlow = repositoryState.asStateFlow()
    val obstacleAvoidanceRepository get() = repositoryState

    /** The screen state under the names ObstacleAvoidanceCollector2 (Java) reads. */
    @JvmField
    val flyControlState = _uiState
    @JvmField
    val preferences = userPreferencesRepository

    /** ObstacleAvoidanceCollector2 posts the device's brake distance and the stored warning distance here. */
    @JvmField
    val brakeDistanceEvent = DistanceEvent { brakeDistance.value = it }
    @JvmField
    val warningDistanceEvent = DistanceEvent { warningDistance.value = it }

    /**
     * Each helper runs in its own coroutine, so one that suspends on a long collect does not block
     * the others. All of them are cancelled when viewModelScope ends on clear.
     */
    init {
        viewModelScope.launch {

            ObstacleAvoidanceCollector(this@ObstacleAvoidanceViewModel).run()
        }
        viewModelScope.launch {

            ObstacleAvoidanceCollector3(this@ObstacleAvoidanceViewModel).run()
        }
        viewModelScope.launch {

            ObstacleAvoidanceCollectLambda(this@ObstacleAvoidanceViewModel).run()
        }
        viewModelScope.launch {

            ObstacleAvoidanceSettingCoroutine(this@ObstacleAvoidanceViewModel).run()
        }
        viewModelScope.launch {

            ObstacleAvoidanceCollectCoroutine(this@ObstacleAvoidanceViewModel).run()
        }
        viewModelScope.launch {

            ObstacleAvoidanceWatchCoroutine(this@ObstacleAvoidanceViewModel).run()
        }
    }

    suspend fun syncToDevice(sync: suspend () -> Result<*>?) {
        _uiState.update { it.copy(state = FlightControlModel.SYNCING) }
        // If sync throws, the exception propagates and the state stays SYNCING. A null result
        // counts as a failure and gives ERROR.
        val result = sync()
        Log.debug("syncToDevice result: $result", "ObstacleAvoidanceViewModel")
        _uiState.update {
            it.copy(
                state = if (result?.isSuccess == true)
                    FlightControlModel.SUCCESS
                else
                    FlightControlModel.ERROR
            )
        }
    }

    /**
     * The value is stored even when it is invalid, and only brakeError is refreshed. A
     * warningError set earlier stays until validateWarningDistance runs again.
     */
    fun setBrakeDistance(v: Float) {
        _uiState.update { it.copy(brakeDistance = v) }
        validateBrakeDistance(v)
        brakeDistance.value = v
    }

    fun setWarningDistance(v: Float) {
        _uiState.update { it.copy(warningDistance = v) }
        validateWarningDistance(v)
        warningDistance.value = v
    }

    /**
     * The range checks come first. With a warning distance of 10, a brake of 25 gives the max
     * error, while a brake of 12 passes the range and then fails the above-warning check.
     */
    fun validateBrakeDistance(v: Float): Boolean {
        val error = when {
            v < 1f ->
                context.getString(R.string.obstacle_avoidance_brake_min_error, 1)

            v > 20f ->
                context.getString(R.string.obstacle_avoidance_brake_max_error, 20)

            v > uiState.value.warningDistance ->
                context.getString(R.string.obstacle_avoidance_brake_gt_warning_error)

            else -> null
        }
        _uiState.update { it.copy(brakeError = error) }
        return error == null
    }

    /**
     * This mirrors the brake check. With a brake distance of 5, a warning of 3 is inside 1 to 40
     * but below the brake, so it gives the lt-brake error.
     */
    fun validateWarningDistance(v: Float): Boolean {
        val error = when {
            v < 1f ->
                context.getString(R.string.obstacle_avoidance_warning_min_error, 1)

            v > 40f ->
                context.getString(R.string.obstacle_avoidance_warning_max_error, 40)

            v < uiState.value.brakeDistance ->
                context.getString(R.string.obstacle_avoidance_warning_lt_brake_error)

            else -> null
        }
        _uiState.update { it.copy(warningError = error) }
        return error == null
    }

    /**
     * The controller is released only when the repository holds one; a null controller is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        rcuRepository.rcuServiceController?.let { controller ->
            controller.release()
        }
    }

    /** The check ObstacleAvoidanceCollector2's saving mode (the warning distance) applies before it stores. */
    fun isValidDistance(v: Float): Boolean = validateWarningDistance(v)

    /** Hands a posted distance to the setter it is given (a state-flow write: any thread). */
    class DistanceEvent(private val setter: (Float) -> Unit) {
        // Runs the setter on the caller's thread and returns once the write is done.
        fun post(value: Float) {
            setter(value)
        }
    }

    companion object {
        /** syncToDevice of [viewModel], in the static form ObstacleAvoidanceDistanceSaver calls. */
        @JvmStatic
        suspend fun syncToDevice(viewModel: ObstacleAvoidanceViewModel, sync: suspend () -> Result<*>?): Unit =
            viewModel.syncToDevice(sync)
    }
}
