/*
 * Runs a level calibration with the command service, sending a START report before it and a
 * SUCCESS or FAILED report after it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * 水平校准：上报开始，执行校准命令，回调结果并上报成功或失败。
 */
internal suspend fun FlightControlSettingViewModel.LevelCalibrator(
    callback: (Boolean) -> Unit
) {
    launchCalibrationReport(FlyEvent.CalibrationType.LEVEL, FlyEvent.CalibrationStatus.START)

    // Without a command service the result is false, so the callback gets false and FAILED is
    // reported.
    val result = commandService?.setPreflightCalibration(
        null, null, null, null, 2u
    ) ?: false

    // The callback runs before the final report is launched.
    callback.invoke(result)

    launchCalibrationReport(
        FlyEvent.CalibrationType.LEVEL,
        if (result) FlyEvent.CalibrationStatus.SUCCESS else FlyEvent.CalibrationStatus.FAILED
    )
}
