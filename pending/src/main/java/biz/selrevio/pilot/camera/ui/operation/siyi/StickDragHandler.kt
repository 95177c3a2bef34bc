/*
 * Returns a callback that passes each x and y drag value unchanged to the view model's turnGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun stickDragHandler(controlViewModel: CameraViewModel): (Float, Float) -> Unit = { x: Float, y: Float ->
    controlViewModel.turnGimbal(x, y)
}
