/*
 * Composable lambda object that renders AppSettingScreens.ChannelModeSetting. It holds the view
 * model and props it was built with, so every invocation redraws the screen from those same
 * inputs.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.ui.operation.setting.ChannelModeSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.AppSettingScreens

class ChannelModeSettingContent(
    private val controlViewModel: CameraControlViewModel,
    private val channelModeSettingProps: ChannelModeSettingProps,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is ignored. Instead, the captured changedFlags get bit 0x1 set
        // before going through y_2.r, so 0x6 becomes 0x7. defaultFlags passes through unchanged.
        AppSettingScreens.ChannelModeSetting(
            controlViewModel,
            channelModeSettingProps,
            composer,
            y_2.r(changedFlags or 0x1),
            defaultFlags
        )
    }
}
