/*
 * Re-invokes ComposeTextUtils.AreaUnitSetting for the captured view model. index is ignored, and
 * changed is passed through y_2.r with its lowest bit forced on, so 6 becomes 7.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.ComposeTextUtils

/**
 * Recomposes the area unit setting with the captured arguments.
 */
class SettingsViewModelContent(
    private val viewModel: AppSettingViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        ComposeTextUtils.AreaUnitSetting(viewModel, composer, androidx.compose.runtime.y_2.r(changed or 0x1))
    }
}
