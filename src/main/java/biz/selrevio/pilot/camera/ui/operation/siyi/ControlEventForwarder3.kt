/*
 * Returns a remembered function that hands an AlignMode directly to moveGimbal on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

@Composable
private fun ControlEventForwarder3(controlViewModel: CameraViewModel) = remember {
    fun (alignMode: AlignMode) =
        controlViewModel.moveGimbal(alignMode)
}
