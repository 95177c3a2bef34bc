/*
 * Validates a waypoint radius and, if accepted, refreshes a state flow with the loiter radius read
 * back from the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun updateRadiusFlowCoroutine(model: FlightControlSettingViewModel, radius: Float) {
    val parameterController = model.parameterService ?: return
    // The radius is scaled by 100 before the check, so 2.5 is passed as 250.
    if (parameterController.checkWpRadius(radius * 100)) {
        val stateFlow = model.gimbalModeState
        while (true) {
            val current = stateFlow.value
            val newValue = FlightControlSettingViewModel.fetchLoiterRadius(model) as Float
            if (stateFlow.compareAndSet(current, newValue)) {
                return
            }
        }
    }
}
