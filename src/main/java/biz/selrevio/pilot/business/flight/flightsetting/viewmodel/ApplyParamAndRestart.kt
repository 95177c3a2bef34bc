/*
 * Passes a float to checkAtcStrRatD and calls refreshTuning only when it returns true. Without a
 * service nothing happens.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class ApplyParamAndRestart(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float,
) {
    suspend operator fun invoke() {
        val ps = viewModel.parameterService ?: return
        val errorCode = ps.checkAtcStrRatD(value)
        if (errorCode) {
            viewModel.refreshTuning()
        }
    }
}
