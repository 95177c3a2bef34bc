/*
 * Draws the photo frame entry content for the view model captured at construction.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import settings.AppSettingScreens

class PhotoFrameEntryPanel(
    private val controlViewModel: CameraViewModel,
    private val changed: Int
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the captured change flags, with the lowest bit set, reach the content; the flags
        // passed to invoke are ignored.
        AppSettingScreens.photoFrameEntryContent(controlViewModel, composer, updateChangedFlags(changed or 1))
    }
}
