/*
 * Sends the strobe count as pitch and the strobe interval as yaw, both as floats, to the
 * illuminator controller's gimbal offset, logging entry and the values.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2

/**
 * saveCalibration - 保存标定数据 (pitch / yaw)
 */
internal suspend fun IlluminatorViewModel.saveCalibration() {
    Log2.log("saveCalibration enter", "IlluminatorViewModel")
    val controller = illuminatorController
    if (controller != null) {
        val pitch = _strobeCount.value.toFloat()
        val yaw = _strobeInterval.value.toFloat()
        controller.setGimbalOffset(pitch, yaw)
    }
    // Logs even when no controller exists, so this line alone does not show the offset was
    // applied.
    Log2.log(
        "saveCalibration: pitch=${_strobeCount.value.toFloat()}, yaw=${_strobeInterval.value.toFloat()}",
        "IlluminatorViewModel"
    )
}
