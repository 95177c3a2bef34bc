/*
 * Fetches airplane-mode data from the RCU controller and publishes its mode, then its channel
 * values, to the view model. A missing controller or missing data changes nothing.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

class AirPlaneModeSync(
    private val viewModel: SystemSettingViewModel,
) {
    suspend operator fun invoke() {
        val controller = viewModel.rcuServiceController ?: return
        (controller.fetchAirPlaneModeData())?.let { data ->
            viewModel.mutableAirPlaneMode.emit(data.mode)
            // Six channel slots, zero-filled; extra values from the device are ignored
            val pwmMapInfos = MutableList<Int>(6) { 0 }.apply {
                // Three device values fill slots 0 to 2, and slots 3 to 5 stay zero.
                data.channelValues.forEachIndexed { index, value ->
                    if (index < size) this[index] = value
                }
            }
            viewModel.mutableAirPlaneChannelValues.update { pwmMapInfos }
        }
    }
}
