/*
 * Forwards the release x and y values to turnGimbal exactly as a drag does, with no separate
 * release call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun stickReleaseHandler(controlViewModel: CameraViewModel): (Float, Float) -> Unit = { x: Float, y: Float ->
    controlViewModel.turnGimbal(x, y)
}
