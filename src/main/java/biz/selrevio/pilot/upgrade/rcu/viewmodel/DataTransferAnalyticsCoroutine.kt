/*
 * Applies a connection type and baud rate for a data transfer type through the view model, then
 * reports the outcome as an analytics event. On success it reports DATA_TRAN_SET with the connect
 * type, the baud rate now mapped for the transfer type, and the transfer type name. Any Exception
 * instead produces a SETTING_FAILED event and is not rethrown.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType

internal suspend fun DataTransferAnalyticsCoroutine(
    viewModel: TransmitViewModel,
    transferType: DataTransferType,
    connectType: ConnectType?
) {
    val eventReportHandle = viewModel.eventReportHandle
    val eventType = RCEvent.EventType.DATA_TRAN_SET
    val settingType = "data_transfer_connection"
    // This is the target for failure reports; for example, a null connect type gives a string
    // ending in "->null".
    val targetValue = "$transferType->$connectType"
    
    try {
        connectType.let { connectType ->
            viewModel.setConnectTypeWithBaudRate(connectType, transferType)
            
            // 上报成功事件
            eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf(
                        "connectType" to (connectType?.name ?: "null"),
                        "baudRate" to (((viewModel.routeMapState.value as Map<*, *>)[transferType] as BaudRate?)?.name ?: "null"),
                        "transferType" to transferType.name,
                    )
                ),
                eventType.value
            )
        }
        
    } catch (e: Exception) {
        eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "settingType" to settingType,
                    "targetValue" to targetValue,
                    "errorCode" to e.javaClass.simpleName,
                    "errorMsg" to e.message
                )
            ),
            RCEvent.EventType.SETTING_FAILED.value
        )
    }
}
