/*
 * Collects the repository's device-info flow and stores each non-null value in groundDeviceInfo.
 * The call stays suspended for as long as the flow keeps running.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository

internal object FirmwareMismatchDeviceInfoCollector {
    suspend fun collect(rcuConnRepository: SIYISerialRcuConnRepository, viewModel: FirmwareMismatchViewModel) {
        rcuConnRepository.deviceInfo.collect { it ->
            val info = it
            if (info != null) {
                viewModel.groundDeviceInfo = info
            }
        }
    }
}
