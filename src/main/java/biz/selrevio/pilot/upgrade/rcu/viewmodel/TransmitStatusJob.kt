/*
 * Asks the service for the drone type under each data transfer type in turn, awaiting each reply
 * via the controller's deferred, and emits the non-null results to deviceMapFlow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DroneType
import kotlinx.coroutines.CompletableDeferred

internal suspend fun TransmitViewModel.collectTransmitStatus() {
    val deviceMap = mutableMapOf<DataTransferType, DroneType?>()
    val types = DataTransferType.entries

    val size = when(deviceTypeFlow.value){
        // UNIRC10 covers every transfer type once the selection is 120 or more, else the first
        // two; a null selection counts as -1.
        DeviceType.UNIRC10 -> if ((selectedItemState.value ?: -1) >= 120) types.size else 2
        DeviceType.UNIRC7 -> 2
        else -> 1
    }

    for (index in 0 until size) {
        val controller = rcuServiceController ?: continue
        controller.service ?: continue
        val transferType = types[index]
        val completableDeferred = CompletableDeferred<DroneType?>()
        controller.droneTypeDeferred = completableDeferred
        controller.service?.setTransferType(transferType)
        completableDeferred.await()
            ?.let { deviceMap[types[index]] = completableDeferred.await() }

    }
    deviceMapFlow.emit(deviceMap)
}
