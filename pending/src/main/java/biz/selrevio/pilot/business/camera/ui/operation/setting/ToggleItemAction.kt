/*
 * Callback for one AI recognition switch. It builds a new AiRecognitionType from the item's name
 * and the new enabled flag, then sends it to the view model in viewModelScope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.camera.model.AiRecognitionType
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlinx.coroutines.launch

class ToggleItemAction(
    private val controlViewModel: CameraControlViewModel,
    private val item: AiRecognitionType,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The third argument is 0 on every call rather than copied from item.
        val updatedItem = AiRecognitionType(item.name, enabled, 0)
        controlViewModel.viewModelScope.launch {
            controlViewModel.updateAiRecognitionType(updatedItem)
        }
    }
}
