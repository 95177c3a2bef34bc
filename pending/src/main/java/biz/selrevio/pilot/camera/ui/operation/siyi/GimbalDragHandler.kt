/*
 * Returns a two-float callback that passes each x and y pair unchanged to turnGimbal on the view
 * model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun gimbalDragHandler(controlViewModel: CameraViewModel): (Float, Float) -> Unit = { x: Float, y: Float ->
    controlViewModel.turnGimbal(x, y)
}
