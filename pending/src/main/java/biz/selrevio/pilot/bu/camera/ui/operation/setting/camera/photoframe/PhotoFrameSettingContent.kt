/*
 * Renders the photo frame settings from the captured view model and props, with the composer that
 * invoke receives.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import screens.PhotoFrameSettings

class PhotoFrameSettingContent(
    private val controlViewModel: CameraViewModel,
    private val photoFrameSettingProps: PhotoFrameSettingProps,
    private val changed: Int
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Both captured values pass through unchanged; only the captured change flags are altered,
        // by setting their lowest bit, and the invoke flags are not read.
        PhotoFrameSettings(controlViewModel, photoFrameSettingProps, composer, updateChangedFlags(changed or 1))
    }
}
