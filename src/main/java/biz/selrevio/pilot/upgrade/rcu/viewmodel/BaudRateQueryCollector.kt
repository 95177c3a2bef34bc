/*
 * Queries the remote control for the baud rate of each data transfer type in turn, then publishes
 * the results as one ordered map. Each round installs a new deferred on the controller, asks the
 * service to switch transfer type, and suspends until that deferred is completed. Null results are
 * left out of the map.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred

class BaudRateQueryCollector(private val viewModel:TransmitViewModel) {


    suspend fun collect(){
        val routeMap = linkedMapOf<DataTransferType?, BaudRate?>()
        val dataTransferTypes = DataTransferTypeTable.dataTransferTypes
        // UNIRC7 and UNIRC10 query the first two entries of DataTransferTypeTable, and every other
        // device queries only the first.
        val size  = if (viewModel.deviceTypeFlow.value == DeviceType.UNIRC7 || viewModel.deviceTypeFlow.value == DeviceType.UNIRC10){
            2
        }else{
            1
        }
        // Query one transfer type at a time and wait for its baud rate
        for (i in 0 until size){
            // Without a controller this round is skipped, so with no controller at all an empty
            // map is still emitted.
            val controller = viewModel.rcuServiceController?:continue
            val deferred = CompletableDeferred<BaudRate?>()
            controller.baudRateDeferred  = deferred
            controller.service?.setDataTransferType(dataTransferTypes[i])
            deferred.await()?.also {
                routeMap[dataTransferTypes[i]] = it
            }
        }
        viewModel.routeMapFlow.emit(routeMap)
    }

}
