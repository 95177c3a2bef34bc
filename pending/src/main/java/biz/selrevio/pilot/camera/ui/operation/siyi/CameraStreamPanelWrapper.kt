/*
 * Packages a ControlOverlay call, with its stream type and file callback, as a (Composer, Int) ->
 * Unit object that keeps its arguments until invoked.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.camera.StreamType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class CameraStreamPanelWrapper(private val modifier: Modifier, private val controlViewModel: CameraViewModel, private val streamType: StreamType, private val onCameraFileClick: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, flags: Int) {
        // The click callback goes in as onFileTransClick; stored flags get bit 0 set to force a
        // rerun.
        ControlOverlay.invoke(controlViewModel = controlViewModel, onFileTransClick = onCameraFileClick, modifier = modifier, streamType = streamType, composer = composer, changed = updateChangedFlags(changed or 1))
    }
}
