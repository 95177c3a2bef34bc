/*
 * Turns a recognition label into one AiRecognitionType per name, pairing each name with the
 * selection flag and detection count at the same index, then publishes the new list to
 * recognitionItemsState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.compose.runtime.mutableStateListOf
import app.camera.AITargetRecognitionTypeLabel
import biz.selrevio.pilot.camera.model.AiRecognitionType
import kotlinx.coroutines.flow.update

/**
 * 重建识别项列表
 */
internal class BuildRecognitionItems(
    private val label: AITargetRecognitionTypeLabel,
    private val viewModel: CameraControlViewModel
) {
    fun run() {
        val items = mutableStateListOf<AiRecognitionType>()
        val selectList = label.typeRecognitionSelectList
        label.nameList.forEachIndexed { i, name ->
            val selected = if (selectList.size > i) selectList[i] else false
            val number = viewModel.aiNumberFlow.value
            // Counts come from the latest aiNumberFlow value; if that is null or too short, the
            // count is 0.
            val count = if (number != null && number.typeRecognitionCountList.size > i) number.typeRecognitionCountList[i] else 0
            items.add(AiRecognitionType(name, selected, count))
        }
        viewModel.recognitionItemsState.update { items }
    }
}
