/*
 * Forwards each Boolean it receives, unchanged, to controlViewModel.frameTypeChanged as a
 * one-argument (Boolean) -> Unit callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class BooleanToggleLambda(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        controlViewModel.frameTypeChanged(it)
    }
}
