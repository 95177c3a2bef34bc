/*
 * Returns a Boolean callback that passes each value to setFlag on the captured view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val FlagToggleHandler = { controlViewModel: CameraViewModel ->
    { enable: Boolean ->
        controlViewModel.setFlag(enable)
    }
}
