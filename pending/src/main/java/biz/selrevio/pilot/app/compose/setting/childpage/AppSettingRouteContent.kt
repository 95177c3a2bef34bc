/*
 * Composable content that draws AppSettingRoute with the captured navigation controller and
 * settings view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import route.AppSettingRoute

internal class AppSettingRouteContent(private val navController: NavController, private val viewModel: AppSettingViewModel, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is ignored; the captured changed flags are passed on with bit 0 set and
        // run through updateChangedFlags.
        AppSettingRoute(navController, viewModel, p1, updateChangedFlags(changed or 1))
    }
}
