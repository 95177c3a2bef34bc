/*
 * Holds a view model and a changed value, and each time it is invoked with a Composer it renders
 * ComposeTextUtils.AppSettingDialog with them.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.ComposeTextUtils

class AppSettingDialogHost(
    private val viewModel: AppSettingViewModel,
    private val changed: Int,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored value gets its lowest bit set first, so 6 becomes 7.
        ComposeTextUtils.AppSettingDialog(this.viewModel, composer, y_2.r(this.changed or 1))
    }
}
