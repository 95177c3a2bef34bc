/*
 * Suspend lambda that ignores its scope and calls DeviceInfoViewModel.connectGroundTransfer on its
 * model.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadDeviceInfoLambda(private val model: DeviceInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceInfoViewModel.connectGroundTransfer(model)
    }

}
