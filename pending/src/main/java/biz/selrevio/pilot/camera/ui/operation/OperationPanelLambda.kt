/*
 * Holds the arguments of one ControlPanel call and runs that call again with the Composer given to
 * invoke.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.ControlPanel

class OperationPanelLambda(
    private val controlViewModel: CameraControlViewModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // As in OperationContentLambda, changed gets bit 0 set, and invoke's own flags do not
        // reach the call.
        ControlPanel(controlViewModel, modifier, composer, y_2.r(changed or 1), default)
    }
}
