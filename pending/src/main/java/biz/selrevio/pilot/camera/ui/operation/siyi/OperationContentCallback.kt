/*
 * Stores the arguments for CameraOperationPanel and repeats that call as a (Composer, Int)
 * function. Each invoke passes the stored modifier, view model, stream type and click handler,
 * along with the composer it receives.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.StreamType

class OperationContentCallback(
    private val modifier: Modifier,
    private val controlViewModel: CameraViewModel,
    private val streamType: StreamType,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags handed on are the stored changed value with its lowest bit set, passed through
        // updateChangedFlags; for example, 6 becomes 7 and 5 stays 5.
        CameraOperationPanel(
            modifier,
            controlViewModel,
            streamType,
            onCameraFileClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
