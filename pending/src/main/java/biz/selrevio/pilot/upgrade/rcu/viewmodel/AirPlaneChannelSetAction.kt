/*
 * Writes one airplane-mode channel value by building a payload from the current mode, copying the
 * current PWM map into it, replacing the chosen slot, sending it and reloading settings.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.AirPlaneModeData

class AirPlaneChannelSetAction(
    private val viewModel: SystemSettingViewModel,
    private val index: Int,
    private val channelValue: Int,
) {
    suspend operator fun invoke() {
        val effectData = AirPlaneModeData(viewModel.airPlaneMode.value)
        for (i in effectData.b.indices) {
            if (i < viewModel.pwmMapInfos.value.size) {
                effectData.b[i] = if (i == index) {
                    channelValue
                } else {
                    viewModel.pwmMapInfos.value[i]
                }
            }
        }
        val result = viewModel.rcuServiceController?.setAirPlaneModeData(effectData)
        // A missing controller yields null, so it throws just like a refused write.
        if (result != true) {
            throw Exception("Set airplane mode channel value failed")
        }
        //修改偏好项的值成功后，需要更新数据
        viewModel.reloadSettings()
    }
}
