/*
 * Sets the minimum output of one servo channel through the view model's parameter service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

class ServoMinCommandJob(
    private val viewModel: ServoOutputViewModel,
    private val channel: Int,
    private val min: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no parameter service, nothing is sent.
        viewModel.parameterService?.run {
            setServoMin(channel, min)
        }
    }
}
