/*
 * Wraps a call to SiyiControls as a callback taking a Composer and an Int, reusing the modifier,
 * view model and file-click action it was built with.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.NoArgAction
import functions.TwoArgCallback

class SiyiControlsContent(
    private val modifier: Modifier,
    private val controlViewModel: CameraViewModel,
    private val onCameraFileClick: NoArgAction<Unit>,
    private val changed: Int,
) : kotlin.jvm.internal.l_2(2), TwoArgCallback<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored and changed always has its lowest bit set, so 6 becomes 7.
        SiyiControls(modifier, controlViewModel, onCameraFileClick, p1, androidx.compose.runtime.y_2.r(changed or 0x1))
    }
}
