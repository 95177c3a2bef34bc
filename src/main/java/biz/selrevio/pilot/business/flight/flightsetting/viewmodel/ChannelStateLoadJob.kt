/*
 * Loads four RC channel assignments from the parameter controller into four channel flows,
 * skipping any read that returns null so that flow keeps its value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FlightSummaryViewModel.channelStateLoadJob() {
    // 通道
    parameterController?.getRcMapRoll()?.let { channelOneFlow.update { _ -> it } }
    parameterController?.readRcMapYaw()?.let { channelTwoFlow.update { _ -> it } }
    parameterController?.readRcMapPitch()?.let { channelThreeFlow.update { _ -> it } }
    parameterController?.getRcMapThrottle()?.let { channelFourFlow.update { _ -> it } }
}
