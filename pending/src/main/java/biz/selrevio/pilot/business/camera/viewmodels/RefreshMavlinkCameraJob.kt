/*
 * Refreshes the MAVLink camera by delegating to the view model's refreshCamera.
 */
package biz.selrevio.pilot.business.camera.viewmodels

suspend fun MavlinkCameraViewModel.refreshMavlinkCameraJob() {
    refreshCamera();
}
