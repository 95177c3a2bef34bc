/*
 * Content lambda that renders ButtonComponents.CameraFileButton with the captured modifier, view
 * model and click callback, and ignores its own Int argument.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import components.ButtonComponents

class CameraFileListContent2(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int
): (p, Int) -> Unit {
    override fun invoke(composer: p, unused: Int) {
        // The stored changed value gets bit 0 set before y_2.r, so 6 becomes 7 and 1 stays 1.
        ButtonComponents.CameraFileButton(
            modifier, controlViewModel, onCameraFileClick, composer, y_2.r(
                changed or 1
            )
        )
    }
}
