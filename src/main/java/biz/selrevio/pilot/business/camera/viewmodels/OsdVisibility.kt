package biz.selrevio.pilot.business.camera.viewmodels

/**
 * Which of the camera's three on-screen-display layers are shown (all hidden at start). Written
 * from its one caller, CameraViewModel, which only creates it: no file names the layers, so the
 * fields carry their position.
 */
data class OsdVisibility(val first: Boolean, val second: Boolean, val third: Boolean)
