/*
 * Returns a remembered (x, y) function that forwards both joystick floats unchanged to turnGimbal
 * on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun JoystickMoveAltHandler(controlViewModel: CameraViewModel) = remember {
    fun (x: Float, y: Float) =
        controlViewModel.turnGimbal(x, y)
}
