/*
 * Mirrors the obstacle-avoidance parameters of the flight controller into state flows.
 * refreshFromDevice pulls the margin, enable flag and behaviour, and setAvoidMargin writes the
 * margin.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.model

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.log.Log2

class ObstacleAvoidanceRepository (val paramService: ParameterController ) {

    val enabled = MutableStateFlow(false)
    // 刹车方式
    val mode = MutableStateFlow(BrakeMode.BRAKE)
    // 距离障碍物的安全距离
    private val distance = MutableStateFlow(5.0f)

    val distanceFlow = distance.asStateFlow()

    suspend fun refreshFromDevice(): Result<Unit> {
        paramService.getAvoidMargin()?.let {
            distance.value = it
        }

        paramService.getAvoidEnable()?.let {
            // Avoidance counts as enabled only when the parameter equals 3.0. Any other value
            // forces mode to OFF, but a behaviour value read next may overwrite it.
            enabled.value = it == 3.0f
            if (!enabled.value) {
                mode.value = BrakeMode.OFF
            }
        }

        paramService.getAvoidBehave()?.let {
            // Values are matched within 0.001, and an unknown value keeps the current mode.
            mode.value = BrakeMode.entries.firstOrNull { e -> abs(e.value - it) < 0.001f } ?: mode.value
        }
        Log2.debug("refreshFromDevice distance: ${distance.value},enable: ${enabled.value},mode: ${mode.value.name}", "ObstacleAvoidanceRepository")

        // Always reports success; a null read leaves that field unchanged.
        return Result.success(Unit)
    }

    suspend fun setAvoidMargin(value: Float): Result<Unit> {
        // The local value is set before the write and is not rolled back if the write fails.
        distance.value = value
        // Rounds to one decimal place: 5.26 becomes 52.6, rounds to 53 and ends as 5.3.
        val round = (value * 10).roundToInt() / 10.0f
        val isSetAvoidMarginSuccess = paramService.isParameterChanged(ParamKey.AVOID_MARGIN.name, round)
        return if(isSetAvoidMarginSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(Exception())
        }
    }

 }
