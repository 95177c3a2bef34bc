package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.updateProgressFlowJob() {
    val local = parameterService ?: return
    val threshold = local.getBatteryLowThreshold() ?: return
    // Scaled to a percentage and truncated, e.g. 0.157 gives 15.7, stored as 15.
    _lowBatProgressFlow.update { (threshold * 100).toInt() }
}

/** The job WarnThresholdUpdater launches after a confirmed write: reloads the low-battery threshold into its flow. */
internal fun UpdateProgressFlowJob(model: FlightControlSettingViewModel): suspend () -> Unit = { model.updateProgressFlowJob() }
