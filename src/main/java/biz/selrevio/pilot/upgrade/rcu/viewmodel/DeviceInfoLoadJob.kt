/*
 * Suspend job whose only work is calling connectFlyTransfer on the given view model.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

class DeviceInfoLoadJob(private val model: DeviceInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.connectFlyTransfer()
    }
}
