/*
 * Renders SettingScreens.AppSettingScreen with the captured navigation controller and
 * AppSettingViewModel whenever it is invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.e0_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import screens.SettingScreens

internal class SettingScreenContent(
    private val navController: e0_2,
    private val viewModel: AppSettingViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The captured changed value gets bit 0 set and goes through updateChangedFlags.
        SettingScreens.AppSettingScreen(
            navController,
            viewModel,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
