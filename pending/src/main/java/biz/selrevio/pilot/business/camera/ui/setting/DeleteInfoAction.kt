/*
 * Handles the delete confirmation for a stored camera device entry: it closes the dialog, starts
 * SaveDeviceInfoCoroutine on the IO dispatcher with the selected entry and a null third argument,
 * and collapses the menu.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveDeviceInfoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.getViewModelScope

// 文件: DeleteInfoAction.kt
class DeleteInfoAction(
    private val cameraSettingViewModel: CameraSettingViewModel,
    private val setExpanded: (Boolean) -> Unit,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val selectedInfo: MutableState<CameraDeviceInfo?>,
) : () -> Unit {

    override fun invoke() {
        showDeleteConfirm.value = false
        // Requires a selection; with none, the !! throws after the dialog has already been hidden.
        val cameraDeviceInfo = selectedInfo.value!!
        getViewModelScope(cameraSettingViewModel).launch(
            Dispatchers.IO,
            block = SaveDeviceInfoCoroutine(cameraSettingViewModel, cameraDeviceInfo, null)
        )
        // Launch does not wait, so this runs before the save finishes.
        setExpanded(false)
    }
}
