/*
 * Fetches camera parameter info into cameraHardwareInfo, then logs its parameters, which may be
 * null.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2

suspend fun BevelRouteViewModel.loadCameraHardwareInfo() {
    cameraHardwareInfo = getCameraParameterInfo()
    Log2.debug("createMission cameraHardwareInfo ${cameraHardwareInfo?.parameters}", "BevelRouteViewModel")
}
