/*
 * Copies the flagListState entry whose mode matches the controller's mode for modeNumber into
 * valueListFlow's list; no match means no change.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：读取指定档位的飞行模式并更新列表项
internal class UpdateFlightModeItemContinuation(
    private val viewModel: FlightModeViewModel,
    private val modeNumber: Int
) {
    suspend operator fun invoke() {
        val flightMode = viewModel.parameterController?.getFlightMode(modeNumber)
        val item = viewModel.flagListState.value.firstOrNull { it.flightMode == flightMode }
        item?.let { newItem ->
            viewModel.valueListFlow.value[modeNumber - 1] = newItem
        }
    }
}
