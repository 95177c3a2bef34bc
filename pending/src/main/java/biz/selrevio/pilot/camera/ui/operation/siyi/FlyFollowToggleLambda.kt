/*
 * Reads flyFollowState.value when invoked, not when built, and passes its negation to
 * setFlyFollowEnabled. The state object itself is not written here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class FlyFollowToggleLambda(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollowEnabled(!(flyFollowState.value as Boolean))
    }
}
