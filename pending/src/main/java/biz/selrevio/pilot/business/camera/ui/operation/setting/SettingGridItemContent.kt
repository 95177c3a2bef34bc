/*
 * Renders one lazy grid cell. It looks up the AiRecognitionType at the given index and shows it
 * with CameraSettingItem, wiring a ToggleItemAction for that item. The bit tests follow Compose's
 * changed-flag scheme and let the cell be skipped when its inputs are unchanged.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.camera.model.AiRecognitionType
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.CameraSettingItem

class SettingGridItemContent(
    private val items: List<AiRecognitionType>,
    private val controlViewModel: CameraControlViewModel,
) : (
    LazyGridItemScope,
    Int,
    Composer,
    Int
) -> Unit {
    override fun invoke(
        lazyItem: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed = changedFlags
        // Bits 1 to 3 describe lazyItem; when they are unset, the composer is asked, and 4
        // (changed) or 2 (same) is recorded.
        if ((changedFlags and 14) == 0) {
            changed = changedFlags or if (composer.changed(lazyItem)) 4 else 2
        }
        // Bits 4 to 6 describe index in the same way: 32 means changed and 16 means same.
        if ((changedFlags and 112) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 146 and the composer is skipping.
        if ((changed and 731) != 146 || !composer.skipping) {
            // An index beyond items throws IndexOutOfBoundsException.
            val item = items[index]
            CameraSettingItem(
                item,
                ToggleItemAction(controlViewModel, item),
                composer,
                (changed and 14) shr 3 and 14
            )
        } else {
            // Skipping reuses the cell's previous output.
            composer.skipToGroupEnd()
        }
    }
}
