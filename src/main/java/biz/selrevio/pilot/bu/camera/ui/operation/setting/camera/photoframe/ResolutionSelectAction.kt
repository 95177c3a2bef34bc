/*
 * Handles picking a resolution. On an A2 mini the choice is stored and a tip dialog opens, so that
 * ConfirmResolutionAction can apply it later. Any other model gets the resolution set at once.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.ui.operation.setting.ResolutionData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.protocol.camera.siyi.CameraModel

internal class ResolutionSelectAction(private val resolution: ResolutionData,private val controlViewModel: CameraViewModel,private val cameraModel: State<Int>,private val selectResolution: MutableState<ResolutionData?>,private val showResolutionUpdateTipDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // On the A2 mini the change is applied only after the tip dialog is confirmed
        if (cameraModel.value == CameraModel.A2MINI.value) {
            // Stored before the dialog opens so that the confirm step can find it. A second pick
            // before confirming replaces the first.
            selectResolution.value = resolution
            showResolutionUpdateTipDialog.value = true
        } else {
            controlViewModel.setResolution(resolution.width, resolution.height)
        }
    }
}
