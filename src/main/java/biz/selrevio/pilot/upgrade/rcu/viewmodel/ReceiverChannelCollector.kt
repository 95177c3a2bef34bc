/*
 * Installs a fresh deferred on the controller and closes the service connection, then suspends
 * until the deferred completes, emitting the channel only when it is non-null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SystemSettingViewModel.receiverChannelCollector() {
    rcuServiceController?.let { rcu ->
        val deferred = CompletableDeferred<ReceiverChannel?>()
        rcu.receiverChannelDeferred = deferred
        rcu.service?.closeConnection()
        deferred.await()?.let {
            _receiverChannel.emit(it)
        }
    }
}
