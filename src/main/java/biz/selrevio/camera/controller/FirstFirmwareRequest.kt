/*
 * Logs the first firmware request, then returns whatever CameraFirmwareInfo stopTransfer produces.
 */
package biz.selrevio.camera.controller

import app.log.Log2
import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo

internal suspend fun BaseCameraController.firstFirmwareRequest(): CameraFirmwareInfo {
    Log2.info("first requestFirmware", "SIYICameraController")
    return stopTransfer()
}
