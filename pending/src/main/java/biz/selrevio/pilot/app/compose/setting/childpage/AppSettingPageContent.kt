/*
 * Composable content that draws SpeechSettingScreen with the captured navigation controller and
 * settings view model, passing the current Composer through.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.ui.screens.SpeechSettingScreen
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

internal class AppSettingPageContent(private val navController: NavController, private val viewModel: AppSettingViewModel, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored; the captured changed flags are passed on with bit 0 set and run
     * through updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SpeechSettingScreen(navController, viewModel, p1, updateChangedFlags(changed or 1))
    }
}
