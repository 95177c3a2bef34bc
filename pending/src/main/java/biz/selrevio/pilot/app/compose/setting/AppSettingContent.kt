/*
 * Adapts AppSettingPage to the (Composer?, Int) -> Unit shape so it can be passed as composable
 * content.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.AppSettingPage

/**
 * 应用设置主内容
 */
class AppSettingContent(
    private val navController: NavHostController,
    private val viewModel: AppSettingViewModel,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Ignores the incoming changed argument; the stored flags get bit 0 set, marking the call
        // as forced.
        AppSettingPage(navController, viewModel, composer, updateChangedFlags(this.changed or 0b1))
    }
}
