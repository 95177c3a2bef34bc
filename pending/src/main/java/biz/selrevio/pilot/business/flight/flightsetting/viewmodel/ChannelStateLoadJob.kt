package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * An axis state changes only on a non-null read; a null read keeps the previous value.
 */
suspend fun FlightSummaryViewModel.channelStateLoadJob() {
    // 通道
    parameterController?.getRcMapRoll()?.let { _rollState.update { _ -> it } }
    parameterController?.readRcMapYaw()?.let { _yawState.update { _ -> it } }
    parameterController?.readRcMapPitch()?.let { _pitchState.update { _ -> it } }
    parameterController?.getRcMapThrottle()?.let { _throttleState.update { _ -> it } }
}
