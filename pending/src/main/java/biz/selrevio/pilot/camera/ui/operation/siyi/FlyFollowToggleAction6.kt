/*
 * Requests the opposite of the Boolean held in flyFollowState through setFlyFollow. The cast
 * throws if that value is null.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleAction6(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2<*>
): () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollow(!(flyFollowState.value as Boolean))
    }
}
