/*
 * Toggles fly-follow through the view model: reading false from flyFollowState yields
 * setFlyFollowEnabled(true). The cast throws unless value holds a Boolean.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class FlyFollowToggleWithListAction(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: v4_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollowEnabled(!(flyFollowState.value as Boolean))
    }
}
