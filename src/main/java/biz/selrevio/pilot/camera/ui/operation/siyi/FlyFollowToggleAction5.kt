/*
 * Returns a remembered callback that asks the view model to set fly-follow to the opposite of
 * flyFollowState, read at click time.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun FlyFollowToggleAction5(
    controlViewModel: CameraViewModel,
    flyFollowState: State<Boolean>,
) = remember {
    {
        controlViewModel.setFlyFollowEnabled(!flyFollowState.value)
    }
}
