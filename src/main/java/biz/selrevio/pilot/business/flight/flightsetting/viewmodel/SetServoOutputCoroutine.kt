/*
 * Writes the chosen servo function for one output channel through the view model's parameter
 * service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.ServoFunction

class SetServoOutputCoroutine(
    private val viewModel: ServoOutputViewModel,
    private val channel: Int,
    private val function: ServoFunction
) {

    suspend fun invoke() {
        // When no parameter service is set, nothing is written and no error is raised.
        viewModel.parameterService?.let {
            it.writeServoFunction(channel,function)
        }
    }
}
