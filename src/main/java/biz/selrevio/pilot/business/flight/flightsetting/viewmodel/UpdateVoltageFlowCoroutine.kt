/*
 * When the parameter service accepts an arm voltage, stores the view model's current battery arm
 * voltage reading in its state flow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun updateVoltageFlowCoroutine(model: FlightControlSettingViewModel, volt: Float) {
    // Without a parameter service nothing is checked or stored.
    val parameterController = model.parameterService ?: return
    if (parameterController.isBatteryArmVoltReached(volt)) {
        val stateFlow = model._batteryArmVoltage
        while (true) {
            val current = stateFlow.value
            // Fetched again on every retry.
            val newValue = model.readBatteryArmVoltage()
            if (stateFlow.compareAndSet(current, newValue)) {
                return
            }
        }
    }
}
