/*
 * Builds a remembered no-argument callback that tells the view model to reset its controls.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun ResetControlsAction(controlViewModel: CameraViewModel) = remember {
    {
        controlViewModel.resetControls()
    }
}
