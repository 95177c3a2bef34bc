/*
 * Returns a callback that passes min, then maxRange, to turnGimbal on the captured view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val RangeChangeHandler = { controlViewModel: CameraViewModel ->
    { min: Float, maxRange: Float ->
        controlViewModel.turnGimbal(min, maxRange)
    }
}
