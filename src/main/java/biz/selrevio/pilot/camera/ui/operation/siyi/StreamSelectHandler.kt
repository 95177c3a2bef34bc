/*
 * Returns a callback that passes each chosen AlignMode to moveGimbal on the captured view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val StreamSelectHandler = { controlViewModel: CameraViewModel ->
    { value: AlignMode ->
        controlViewModel.moveGimbal(value)
    }
}
