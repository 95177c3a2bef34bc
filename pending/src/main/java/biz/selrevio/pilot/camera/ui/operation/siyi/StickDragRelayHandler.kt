/*
 * Relays each x and y pair directly to turnGimbal, with the same body as the stick and gimbal drag
 * handlers.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun stickDragRelayHandler(controlViewModel: CameraViewModel): (Float, Float) -> Unit = { x: Float, y: Float ->
    controlViewModel.turnGimbal(x, y)
}
