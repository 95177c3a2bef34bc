package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun updateVoltageFlowCoroutine(model: FlightControlSettingViewModel, volt: Float) {
    val parameterController = model.parameterService ?: return
    if (parameterController.isBatteryArmVoltReached(volt)) {
        val stateFlow = model.wpSpeedState
        while (true) {
            val current = stateFlow.value
            // Fetched again on every retry; the cast throws if the result is not a Number.
            val newValue = (FlightControlSettingViewModel.fetchArmVoltage(model) as Number).toFloat()
            if (stateFlow.compareAndSet(current, newValue)) {
                return
            }
        }
    }
}
