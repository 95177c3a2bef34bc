/*
 * Restores the RC mapping to roll 1, pitch 2, throttle 3 and yaw 4, sending all four set calls
 * before reporting each assignment.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.RcAxis
import messages.RcChannelValue

suspend fun FlightControlSettingViewModel.channelResetJob() {
    parameterService?.setRcChannelMapping(RcAxis.ROLL, RcChannelValue.Channel1)
    parameterService?.setRcChannelMapping(RcAxis.PITCH, RcChannelValue.Channel2)
    parameterService?.setRcChannelMapping(RcAxis.THROTTLE, RcChannelValue.Channel3)
    parameterService?.setRcChannelMapping(RcAxis.YAW, RcChannelValue.Channel4)
    // Reports run even when parameterService is null, since only the set calls are null-guarded.
    reportParamSet(RcAxis.ROLL, RcChannelValue.Channel1)
    reportParamSet(RcAxis.PITCH, RcChannelValue.Channel2)
    reportParamSet(RcAxis.THROTTLE, RcChannelValue.Channel3)
    reportParamSet(RcAxis.YAW, RcChannelValue.Channel4)
}
