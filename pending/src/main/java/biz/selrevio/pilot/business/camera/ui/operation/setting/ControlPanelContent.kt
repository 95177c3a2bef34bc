/*
 * Renders AiSettingScreen with the view model, modifier and flags captured at construction. The
 * changed argument passed to invoke is ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import app.ui.screens.AiSettingScreen
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

// Delegates to AiSettingScreen with the captured arguments
class ControlPanelContent(
    private val controlViewModel: CameraControlViewModel,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // changedFlags is ORed with 1 before y_2.r, so the low bit is always set; for example, 6
        // becomes 7.
        AiSettingScreen(controlViewModel, modifier, composer, y_2.r(changedFlags or 1), defaultFlags)
    }
}
