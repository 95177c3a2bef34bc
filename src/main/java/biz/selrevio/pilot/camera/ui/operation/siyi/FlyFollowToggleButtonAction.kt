/*
 * Builds a remembered click action that calls setFlyFollowEnabled with the inverse of
 * flyFollowState's value when clicked.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun FlyFollowToggleButtonAction(
    controlViewModel: CameraViewModel,
    flyFollowState: State<Boolean>,
) = remember {
    {
        controlViewModel.setFlyFollowEnabled(!flyFollowState.value)
    }
}
