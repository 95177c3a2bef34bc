/*
 * Reports a battery calibration START event carrying the plane's basic info and the measured
 * voltage and current.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

// 上报电池校准
fun BatterySettingViewModel.batteryCalibrationStart(measureVolt: Float,measureCurrent: Float) {
    // Float.toString is used for both values, so 12.5f is sent as "12.5".
    val lastBatteryCalibration=FlyEvent.BatteryCalibration(measureVolt.toString(), measureCurrent.toString())
    // The cast throws ClassCastException unless flyControlRepository is a MavFlyControlRepository.
    eventReportHandle.reportEvent(FlyEvent.PlaneCalibrationParam(
        (flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
        lastBatteryCalibration,
        FlyEvent.CalibrationStatus.START.statusName,""),
        FlyEvent.EvenType.PLANE_CALIBRATION.value)
}
