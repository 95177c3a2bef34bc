/*
 * Replays the user view model and two Int values into ComposeTextUtils.UserSettingContent whenever
 * it is invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import flightsetting.ui.ComposeTextUtils

class UserSettingScreen(
    private val userViewModel: UserViewModel,
    private val changed: Int,
    private val default: Int,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only changed gets its lowest bit set; default is passed through as given.
        ComposeTextUtils.UserSettingContent(this.userViewModel, composer, y_2.r(this.changed or 1), this.default)
    }
}
