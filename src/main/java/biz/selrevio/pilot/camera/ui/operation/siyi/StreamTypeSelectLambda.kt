/*
 * Passes whichever AlignMode the caller supplies straight to controlViewModel.moveGimbal;
 * CenterAlignAction does the same with CENTER fixed.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class StreamTypeSelectLambda(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (AlignMode) -> Unit {
    override fun invoke(it: AlignMode) {
        controlViewModel.moveGimbal(it)
    }
}
