/*
 * Returns the controller's device info, fetched with a false flag, or null when the view model has
 * no RCU service controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.DeviceInfo
import kotlinx.coroutines.CoroutineScope

class DeviceInfoFetcher3(private val viewModel: DeviceInfoViewModel) : suspend (CoroutineScope) -> DeviceInfo? {

    override suspend fun invoke(scope: CoroutineScope): DeviceInfo? {
        val controller = viewModel.rcuServiceController ?: return null
        return controller.fetchDeviceInfo(false)
    }
}
