/*
 * Composable content lambda that passes its captured props, view model, modifier and defaults to
 * VideoRecordSettings, together with the composer it receives.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class VideoRecordSettingContent(
    private val videoRecordSettingProps: VideoRecordSettingProps,
    private val controlViewModel: CameraViewModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The call's own Int argument is ignored; the captured changed value, with bit 0x1 set,
        // goes through y_2.r instead.
        VideoRecordSettings(
            videoRecordSettingProps,
            controlViewModel,
            modifier,
            composer,
            y_2.r(changed or 0x1),
            defaults
        )
    }
}
