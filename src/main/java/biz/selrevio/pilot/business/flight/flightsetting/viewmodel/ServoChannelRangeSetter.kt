/*
 * Forwards channel and maximum to setServoMax; no service means no call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal suspend fun ServoChannelRangeSetter(vm: ServoOutputViewModel, channel: Int, max: Int) {
    vm.parameterService?.setServoMax(channel, max)
}
