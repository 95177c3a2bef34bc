/*
 * Packages a CameraControlScreen call as a (Composer, Int) -> Unit object that holds its arguments
 * until invoked.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlPanelWrapper(private val modifier: Modifier, private val controlViewModel: CameraViewModel, private val changed: Int) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, flags: Int) {
        // Sets bit 0 of the stored flags to force a rerun; the flags argument is ignored.
        CameraControlScreen.invoke(controlViewModel = controlViewModel, modifier = modifier, composer = composer, changedScreen = updateChangedFlags(changed or 1))
    }
}
