package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.NoArgAction

class FlyFollowToggleHandler(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2<Boolean>,
) : kotlin.jvm.internal.l_2(0), NoArgAction<Unit> {
    override operator fun invoke() {
        // Requests the inverse of the current value. flyFollowState is only read here, never
        // written.
        controlViewModel.setFlyFollowEnabled(!flyFollowState.value)
    }
}
