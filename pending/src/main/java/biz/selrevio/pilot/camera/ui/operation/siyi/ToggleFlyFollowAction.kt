/*
 * Toggles fly-follow by asking the view model to set the opposite of the current state value; the
 * state itself is not written here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class ToggleFlyFollowAction(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        controlViewModel.setFlyFollowEnabled(!flyFollowState.value);
    }
}
