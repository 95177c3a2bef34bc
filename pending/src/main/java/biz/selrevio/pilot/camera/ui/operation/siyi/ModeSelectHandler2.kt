/*
 * Returns a callback that passes each chosen CameraFrameType to setCameraFrameType, always with
 * true as the second argument.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.CameraFrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val ModeSelectHandler2 = { controlViewModel: CameraViewModel ->
    { frameType: CameraFrameType ->
        controlViewModel.setCameraFrameType(frameType, true)
    }
}
