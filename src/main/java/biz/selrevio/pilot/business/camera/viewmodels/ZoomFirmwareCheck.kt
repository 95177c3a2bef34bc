/*
 * Returns true only for a Zoom or Wide frame on an MT11 or ZT_NIGHT camera whose gimbal version is
 * newer than that model's minimum.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraFirmware
import app.camera.CameraFrameType
import app.log.Log2
import app.util.MathUtil
import biz.selrevio.protocol.camera.siyi.CameraModel

fun CameraViewModel.zoomFirmwareCheck(
    zoomType: CameraFrameType,
    firmware: CameraFirmware
): Boolean {
    Log2.i("type:$zoomType, firmware:$firmware", "ConnectionViewModel")
    val version = firmware.gimbalVer
    // Each model has its own threshold, 0.1.18 for MT11 and 0.3.1 for ZT_NIGHT, and any other
    // model returns false.
    return if (firmware.model == CameraModel.MT11.value) {
        val frameType = zoomType == CameraFrameType.Zoom || zoomType == CameraFrameType.Wide
        return frameType && MathUtil.isVersionNewer(version, "0.1.18")
    } else if (firmware.model == CameraModel.ZT_NIGHT.value) {
        val frameType = zoomType == CameraFrameType.Zoom || zoomType == CameraFrameType.Wide
        return frameType && MathUtil.isVersionNewer(version, "0.3.1")
    } else {
        false
    }
}
