/*
 * Flips fly-follow. Each call reads flyFollowState.value, casts it to Boolean and sends the
 * negation, so true becomes setFlyFollowEnabled(false).
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class FlyFollowToggleAction3(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollowEnabled(!(flyFollowState.value as Boolean))
    }
}
