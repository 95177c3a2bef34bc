/*
 * Composable lambda object that renders AppSettingScreens.GimbalFunctionSetting. It uses the
 * props, view model and modifier captured at construction, so each invocation draws from those
 * same inputs.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.AppSettingScreens

class GimbalFunctionSettingContent(
    private val gimbalFunctionSettingProps: GimbalFunctionSettingProps,
    private val controlViewModel: CameraControlViewModel,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is not used. The captured changedFlags, with their lowest bit
        // forced on, are passed through y_2.r; for example 0x4 becomes 0x5. defaultFlags is
        // forwarded as is.
        AppSettingScreens.GimbalFunctionSetting(
            gimbalFunctionSettingProps,
            controlViewModel,
            modifier,
            composer,
            y_2.r(changedFlags or 0x1),
            defaultFlags
        )
    }
}
