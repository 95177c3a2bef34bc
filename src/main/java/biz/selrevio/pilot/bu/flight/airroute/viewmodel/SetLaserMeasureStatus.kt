/*
 * Asks the camera controller, cast to SiyiCameraController, to enable autofocus and logs the
 * result; a null controller logs null.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.camera.controller.SiyiCameraController
import app.log.Log2

suspend fun BevelRouteViewModel.setLaserMeasureStatus() {
    val result = (cameraController as SiyiCameraController?)?.setAutoFocusAsync(true)
    Log2.debug("setLaserMeasureStatus result $result", "BevelRouteViewModel")
}
