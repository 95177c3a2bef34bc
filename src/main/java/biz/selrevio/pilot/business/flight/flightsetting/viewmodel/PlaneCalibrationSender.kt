/*
 * Builds a plane-calibration event from the calibration type, the result and an optional error. It
 * then passes the event to eventReportHandle together with the vehicle's basic info from the
 * repository.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * 上报飞控校准事件
 *
 * @param [type] 校准类型
 * @param [status] 校准结果
 * @param [error] 校准失败的错误提示
 */
fun FlightControlSettingViewModel.PlaneCalibrationSender(
    type: FlyEvent.CalibrationType,
    status: FlyEvent.CalibrationStatus,
    error: String?
) {
    // A compass calibration carries the orientation's enum name. A null or non-enum orientation
    // reports an empty string.
    val data = if (type == FlyEvent.CalibrationType.COMPASS) {
        FlyEvent.CompassCalibration((compassOrientation.value as? Enum<*>)?.name ?: "")
    } else {
        // Every other type sends only the type itself.
        FlyEvent.GeneralCalibration(type)
    }
    val eventType = FlyEvent.EvenType.PLANE_CALIBRATION.value
    eventReportHandle.reportEvent(
        FlyEvent.PlaneCalibrationParam(
            (flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
            data,
            status.statusName,
            error
        ),
        eventType
    )
}
