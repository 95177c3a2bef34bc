/*
 * Sends a motor test event with the aircraft's basic info and the motor number, duration and
 * throttle as strings; it only reports and starts no test.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * 电机测试日志上报
 * 
 * 该方法负责上报电机测试相关的参数
 */
internal fun MotorCalibrationViewModel.MotorTestSender(
    number: Int,
    durationTime: Int,
    throttle: Int?
) {
    // The cast throws if the repository is not a MavFlyControlRepository, and a null throttle is
    // sent as an empty string.
    eventReportHandler.reportEvent(
        FlyEvent.MotorTestParam(
            (flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
            number.toString(),
            durationTime.toString(),
            throttle?.toString() ?: ""
        ),
        FlyEvent.EvenType.MOTOR_TEST.value
    )
}
