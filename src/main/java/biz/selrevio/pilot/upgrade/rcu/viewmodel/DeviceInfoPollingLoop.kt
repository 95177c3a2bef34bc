/*
 * Emits device info into deviceInfoState every two seconds while the scope is active and localMode
 * holds; the wait comes before each query, so the first query happens after two seconds.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DeviceInfoPollingLoop(private val viewModel: DeviceInfoViewModel) {

    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive && viewModel.localMode) {
            delay(2000)
            val deviceInfo =
                viewModel.rcuServiceController?.queryDeviceInfo(true) ?: continue
            viewModel.deviceInfoState.emit(deviceInfo)
        }
    }
}
