/*
 * Turns the current list of AI recognition types into lazy-grid cells, one cell per entry. Each
 * cell is drawn by SettingGridItem, which gets the entry's position, the whole list and the camera
 * view model.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AiTypeGridContent(
    private val aiRecognitionTypeList: State<List<AIRecognitionType>>,
    private val controlViewModel: CameraViewModel
): (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // The list is read from the State once, and every cell indexes into that same snapshot. An
        // empty list produces a grid with no cells.
        val aiTypeList = aiRecognitionTypeList.value
        // All cells share a null content type.
        gridScope.items(
            aiTypeList.size,
            contentType = { null },
            itemContent = { index ->
                val type = aiTypeList[index]
                SettingGridItem(index, aiTypeList, type, controlViewModel)
            }
        )
    }
}
