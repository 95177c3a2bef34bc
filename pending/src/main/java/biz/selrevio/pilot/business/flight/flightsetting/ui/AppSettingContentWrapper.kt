/*
 * Wraps app-setting content as a (Composer, Int) function so it can be passed where a composable
 * lambda is expected.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appsetting.ButtonComponents
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class AppSettingContentWrapper(
    private val appSettingViewModel: AppSettingViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(it: Composer, i: Int) {
        // Ignores the incoming Int and reuses the captured flags with their lowest bit set.
        ButtonComponents.AppSettingContent(appSettingViewModel, it, updateChangedFlags(changed or 1), default)
    }
}
