package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

internal suspend fun DeviceInfoViewModel.loadDeviceInfo() {
    // Suspends until LoadDeviceInfoLambda (the ground transfer connect) finishes, not cancellable.
    withContext(NonCancellable, LoadDeviceInfoLambda(this))
}
