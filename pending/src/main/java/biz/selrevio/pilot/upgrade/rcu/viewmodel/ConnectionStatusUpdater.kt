/*
 * Opens the RCU service port and publishes the Boolean result to connectionStatusState once the
 * controller's deferred is completed.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class ConnectionStatusUpdater(private val viewModel: InterConnectionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        // The service completes this deferred with the connection result.
        val result = CompletableDeferred<Boolean>()
        controller.connected = result
        // If service is null, the port is not opened and the await below keeps waiting.
        controller.service?.openPort()
        val connected = result.await()
        viewModel.connectionStatusState.emit(connected)
    }
}
