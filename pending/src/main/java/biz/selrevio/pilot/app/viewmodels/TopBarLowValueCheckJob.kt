/*
 * Copies the battery low-voltage parameter into the critical threshold state and logs it, doing
 * nothing if either is missing.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log.Log2

private suspend fun TopBarLowValueCheckJob(viewModel: TopBarViewModel) {
    val params = viewModel.parameterController ?: return
    val lowVoltage = params.getBatteryLowVolt()
        ?: return
    viewModel.criticalVoltageThresholdState.value = lowVoltage
    Log2.info("Low: $lowVoltage", "TopBarViewModel")
}
