/*
 * Restart lambda for ControlPanel: when Compose needs this scope to recompose, it calls invoke
 * with a composer, and ControlPanel runs again with the same view model.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

// Re-runs ControlPanel when its recompose scope is restarted.
internal class ControlPanelContent(private val controlViewModel: CameraControlViewModel, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // changed or 1 sets the low force bit of the changed flags so the rerun is not skipped;
        // the incoming i argument is ignored.
        ControlPanel(controlViewModel, composer, updateChangedFlags(changed or 1))
    }
}
