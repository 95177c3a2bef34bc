/*
 * Confirms the resolution tip dialog by hiding it first, then applying the resolution stored
 * earlier through the camera view model.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.ui.operation.setting.ResolutionData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class ConfirmResolutionAction(private val showResolutionUpdateTipDialog: MutableState<Boolean>,private val selectResolution: MutableState<ResolutionData?>,private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        showResolutionUpdateTipDialog.value = false
        // If no resolution was stored (null), only the dialog closes. The stored value is not
        // cleared afterwards.
        selectResolution.value?.let {
            controlViewModel.setResolution(it.width, it.height)
        }
    }
}
