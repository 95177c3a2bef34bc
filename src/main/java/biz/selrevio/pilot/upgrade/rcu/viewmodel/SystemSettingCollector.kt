/*
 * Enables auto pairing on the remote control service, then feeds every non-null auto frequency
 * update into an AutoFrequencyCollector. Without a controller it does nothing.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.filterNotNull

class SystemSettingCollector(private val viewModel: SystemSettingViewModel) {
    suspend fun collect(){
        viewModel.rcuServiceController?.let {
            it.service?.setAutoPairing(true)
            it.autoFrequencyInfo.filterNotNull().collect(AutoFrequencyCollector(viewModel))
        }
    }
}
