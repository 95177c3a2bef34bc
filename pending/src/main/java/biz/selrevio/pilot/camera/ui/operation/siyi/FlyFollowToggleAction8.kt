/*
 * Toggle action that reads flyFollowState at call time and asks the view model to set the opposite
 * value. It never writes the state itself.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleAction8(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: State<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        controlViewModel.setFlyFollow(!flyFollowState.value)
    }
}
