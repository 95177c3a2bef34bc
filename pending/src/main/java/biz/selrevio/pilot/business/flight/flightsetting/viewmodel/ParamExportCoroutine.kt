/*
 * Reports a parameter export event, with the plane's basic info and the exported file name,
 * through the event reporter.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * 上报参数导出事件及文件名.
 */
suspend fun ParamExportCoroutine(model: FlightControlSettingViewModel, fileName: String) {
    model.eventReporter.reportEvent(
        FlyEvent.ParamExportParam(model.planeBasicInfo, fileName),
        FlyEvent.EvenType.PARAM_EXPORT.value
    )
}
