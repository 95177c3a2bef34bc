/*
 * Returns a Float callback that passes each value to setZoomLevel on the captured view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val ExposureValueHandler = { controlViewModel: CameraViewModel ->
    { v: Float ->
        controlViewModel.setZoomLevel(v)
    }
}
