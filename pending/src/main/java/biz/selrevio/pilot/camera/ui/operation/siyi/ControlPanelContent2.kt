/*
 * Captures the panel arguments, including streamType, and returns a function that, given a
 * Composer, calls CameraOperationPanel again with them; the function's trailing Int argument is
 * ignored.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.camera.StreamType
import app.common.CameraOperationPanel
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Bit 0 is ORed into changed before updateChangedFlags sees it; for example, 0x4 becomes 0x5,
 * while 0x5 stays 0x5.
 */
internal val ControlPanelContent2 = { modifier: Modifier, controlViewModel: CameraViewModel, streamType: StreamType, onCameraFileClick: () -> Unit, changed: Int ->
    { composer: Composer?, _: Int ->
        CameraOperationPanel(
            modifier, controlViewModel, streamType, onCameraFileClick, composer, updateChangedFlags(changed or 0x1)
        )
    }
}
