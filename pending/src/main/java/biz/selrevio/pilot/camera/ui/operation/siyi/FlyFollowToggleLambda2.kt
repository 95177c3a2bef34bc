/*
 * Each invoke reads the Boolean state at that moment and passes its negation to
 * CameraViewModel.setFlyFollow, so true sends false; the state itself is not written here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleLambda2(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollow(!flyFollowState.value)
    }
}
