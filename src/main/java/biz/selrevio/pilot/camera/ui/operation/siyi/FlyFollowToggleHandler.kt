/*
 * Toggles fly-follow on the view model: each call sends the opposite of the Boolean currently in
 * flyFollowState, so true sends false.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleHandler(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: State<Boolean>,
) : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        controlViewModel.setFlyFollowEnabled(!flyFollowState.value)
    }
}
