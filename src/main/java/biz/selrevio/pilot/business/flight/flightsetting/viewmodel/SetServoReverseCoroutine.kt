/*
 * Passes a servo channel's reverse flag to the parameter service; does nothing without a service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun ServoOutputViewModel.setServoReverse(channel: Int, reverse: Boolean) {
    parameterService?.setServoReversed(channel, reverse)
}
