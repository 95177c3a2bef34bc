/*
 * Captures the panel arguments and returns a function that, given a Composer, calls
 * CameraControlPanel again with them; the function's trailing Int argument is ignored.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.camera.StreamType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Bit 0 is ORed into changed before updateChangedFlags sees it; for example, a mask of 0x4 becomes
 * 0x5.
 */
internal val OperationPanelContent = { modifier: Modifier, controlViewModel: CameraViewModel, streamType: StreamType, onCameraFileClick: () -> Unit, changed: Int ->
    { composer: Composer?, _: Int ->
        CameraControlPanel(
            modifier, controlViewModel, streamType, onCameraFileClick, composer, updateChangedFlags(changed or 0x1)
        )
    }
}
