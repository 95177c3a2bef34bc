/*
 * Builds an airplane-mode packet from the view model's channel map, sends it through the RCU
 * controller, then asks the view model to reload its settings.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData

class AirPlaneModeSyncCoroutine(
    private val airPlaneMode: AirPlaneMode,
    private val viewModel: SystemSettingViewModel
) {

    suspend operator fun invoke() {
        val airPlaneModeData = AirPlaneModeData(airPlaneMode)
        val infoList = viewModel._pwmMapInfos.value
        // Copy each mapped value into the matching slot, ignoring extra entries
        infoList.forEachIndexed { index, rcCommChannel ->
            val value = rcCommChannel.toInt()
            if (index < airPlaneModeData.channelValues.size) {
                airPlaneModeData.channelValues[index] = value
            }
        }
        // When rcuServiceController is null nothing is sent, yet reloadSettings on the next line
        // still runs.
        viewModel.rcuServiceController?.sendAirPlaneMode(airPlaneModeData)
        viewModel.reloadSettings()
    }
}
