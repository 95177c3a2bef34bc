/*
 * Adapts controlViewModel.shutterSoundPool to a no-argument callback; each invoke makes exactly
 * one such call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ResetControlAction(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.shutterSoundPool()
    }
}
