/*
 * Returns a two-Float callback that passes both values, in order, to turnGimbal on the captured
 * view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val ScaleValueHandler = { controlViewModel: CameraViewModel ->
    { v: Float, v1: Float ->
        controlViewModel.turnGimbal(v, v1)
    }
}
