package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

class LoadParamSnapshotJob(
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        // Without a parameter service, or with a null mode, the low-battery action keeps its old value.
        val controller = viewModel.parameterService ?: return
        val mode = controller.getComLowBatteryAction()
        if (mode != null) {
            viewModel._lowBatteryFailSafe.update { mode }
        }
    }
}
