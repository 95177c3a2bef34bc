/*
 * Asks the RCU service to set a baud rate for one data transfer type and suspends until the
 * deferred handed to the controller is completed. On a true result it rewrites that type's entry
 * in the view model's route map flow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred

internal class TransmitBaudRateUpdate(
    private val viewModel: TransmitViewModel,
    private val baudRate: BaudRate,
    private val transferType: DataTransferType
) {
    suspend fun run() {
        val repo = viewModel.rcuServiceController
        val success = if (repo == null || repo.service == null) {
            null
        } else {
            val deferred = CompletableDeferred<Boolean?>()
            // The deferred is stored on the controller before the request is sent, so whatever
            // completes it through the controller can do so; await has no timeout.
            repo.baudRateDeferred = deferred
            repo.service?.setBaudRate(baudRate, transferType)
            deferred.await()
        }
        // Null or false leaves the map alone; mapValues swaps only the matching type's rate and
        // keeps the others.
        if (success == true) {
            viewModel.routeMapFlow.emit(
                viewModel.routeMapFlow.value.mapValues { (type, rate) ->
                    if (type == transferType) baudRate else rate
                }.toMutableMap()
            )
        }
    }
}
