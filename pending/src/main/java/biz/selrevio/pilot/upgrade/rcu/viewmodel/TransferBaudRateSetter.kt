/*
 * Applies a baud rate to one data-transfer type through TransmitBaudRateUpdate and reports the
 * outcome as an analytics event. A completed update sends a DATA_TRAN_SET success event carrying
 * the connect type, baud rate and transfer type; any Exception sends a SETTING_FAILED event
 * instead.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType

class TransferBaudRateSetter(
    private val viewModel: TransmitViewModel,
    private val transferType: DataTransferType,
    private val baudRate: BaudRate
) {

    suspend fun run() {
        val eventReportHandle = viewModel.eventReportHandle
        val eventType = RCEvent.EventType.DATA_TRAN_SET
        val settingType = "data_transfer_baudrate"
        // The target value joins the string forms of both values with an arrow, transfer type
        // first, then baud rate.
        val targetValue = "$transferType->$baudRate"

        try {
            TransmitBaudRateUpdate(viewModel, baudRate, transferType).run()
            // Reporting sits inside the try, so an exception thrown by reportEvent itself also
            // lands in the failure branch.
            eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    data = mapOf(
                        "connectType" to (viewModel._connectTypeState.value[transferType]?.name
                            ?: "null"),
                        "baudRate" to baudRate.name,
                        "transferType" to transferType.name
                    )
                ), eventType.value
            )
        } catch (e: Exception) {
            eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    data = mapOf(
                        "settingType" to settingType,
                        "targetValue" to targetValue,
                        "errorCode"	to e.javaClass.simpleName,
                        "errorMsg"	to e.message,
                    )
                ), RCEvent.EventType.SETTING_FAILED.value
            )
        }
    }
}
