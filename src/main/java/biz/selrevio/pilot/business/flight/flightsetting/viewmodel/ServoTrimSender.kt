/*
 * Sends a trim value for one servo channel through the parameter service, and does nothing when
 * there is no service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class ServoTrimSender(
    private val model: ServoOutputViewModel,
    private val channel: Int,
    private val trim: Int,
) {
    suspend fun run() {
        val parameterService = model.parameterService ?: return
        parameterService.setServoTrim(channel, trim)
    }
}
