/*
 * Holds a CameraControlViewModel and a changed mask, and renders ControlPanel with that view model
 * when invoked with a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appsettings.ControlPanel
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

internal class ControlPanelContent(
    private val controlViewModel: CameraControlViewModel,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, i: Int) {
        // Bit 0 is always ORed in, so the mask passed on never has it clear.
        ControlPanel(controlViewModel, p1, updateChangedFlags(changed or 1))
    }
}
