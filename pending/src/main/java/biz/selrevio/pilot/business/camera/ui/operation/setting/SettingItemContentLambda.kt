/*
 * Function object that recomposes one camera setting item for its captured recognition type and
 * selection callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.ui.screens.CameraSettingItem
import biz.selrevio.pilot.camera.model.AiRecognitionType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class SettingItemContentLambda(
    private val item: AiRecognitionType,
    private val selectCallback: (Any) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags, so stored 0 becomes 1, and
        // the incoming changed value goes unused.
        CameraSettingItem(item, selectCallback, composer, updateChangedFlags(changedFlags or 1))
    }
}
