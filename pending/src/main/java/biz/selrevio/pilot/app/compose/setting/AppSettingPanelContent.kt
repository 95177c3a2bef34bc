/*
 * Binds an AppSettingViewModel so ComposeTextUtils.AppSettingPanel can be invoked later as a
 * (Composer?, Int) function.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.ComposeTextUtils

class AppSettingPanelContent(
    private val viewModel: AppSettingViewModel,
    private val changed: Int
): (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, i: Int) {
        // 0x0001 is the same low bit as 1, so changed 2 becomes 3, and the i argument is not
        // consulted.
        ComposeTextUtils.AppSettingPanel(viewModel, composer, y_2.r(changed or 0x0001))
    }
}
