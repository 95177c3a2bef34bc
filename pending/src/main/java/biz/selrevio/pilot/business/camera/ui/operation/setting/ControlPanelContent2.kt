/*
 * Adapts ControlPanelContent to a (Composer, Int) function: invoke passes the captured view model,
 * plus the captured changed flags with the lowest bit set through updateChangedFlags, and ignores
 * its own flags argument.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import control.ControlPanelContent

class ControlPanelContent2(
    private val controlViewModel: CameraControlViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ControlPanelContent(
            controlViewModel = controlViewModel,
            composer = composer,
            updateChanged = updateChangedFlags(changed or 0x1),
        )
    }
}
