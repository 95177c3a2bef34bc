/*
 * Feeds each value of the user preferences switching flow to one TelemetryFlowCollector built with
 * 3; run suspends while collecting.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 收集偏好中的切换流，交给 `TelemetryFlowCollector(viewModel, 3)` 处理。
 */
internal class TelemetryCollector(
    private val viewModel: TelemetryViewModel,
) {
    suspend fun run() {
        viewModel.userPreferencesRepository.switchingFlow.collect(
            TelemetryFlowCollector(viewModel, 3),
        )
    }
}
