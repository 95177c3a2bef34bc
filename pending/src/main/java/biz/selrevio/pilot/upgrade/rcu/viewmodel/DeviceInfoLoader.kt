package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

internal suspend fun DeviceInfoViewModel.loadDeviceInfo() {
    // Suspends until DeviceInfoCollector finishes in the given context.
    withContext(NonCancellable, LoadDeviceInfoLambda(this))
}
