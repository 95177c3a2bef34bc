/*
 * Sends zone to the service through setVolume, then stores it in mutableMaxRetryCount even when
 * the service call is skipped.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

class SystemSettingZoneAction(
    private val viewModel: SystemSettingViewModel,
    private val zone: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.rcuServiceController?.service?.setVolume(zone)
        viewModel.mutableMaxRetryCount.update { zone }
    }

}
