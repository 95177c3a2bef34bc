/*
 * Packages a CameraFilePanel call as a (Composer, Int) -> Unit object that keeps its arguments
 * until a composer invokes it.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class CameraFilePanelWrapper(private val modifier: Modifier, private val controlViewModel: CameraViewModel, private val onCameraFileClick: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, flags: Int) {
        // Uses the stored flags with bit 0 set, which forces a rerun instead of a skip; the
        // incoming flags argument is ignored.
        CameraFilePanel(onDownloadClick = onCameraFileClick, controlViewModel = controlViewModel, composer = composer, modifier = modifier, changedFilePanel = updateChangedFlags(changed or 1))
    }

}
