package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.x1

internal suspend fun DeviceInfoViewModel.loadDeviceInfo() {
    // Suspends until DeviceInfoCollector finishes in the given context.
    withContext(x1.b, DeviceInfoCollector(this))
}
