/*
 * Adapts AppSetting to a four-argument content function. Invoke ignores its scope, entry and
 * changed arguments, and renders AppSetting with the captured navigation controller, the view
 * model and the fixed value 72.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.animation.t_2
import androidx.compose.runtime.Composer
import androidx.navigation.d1_2
import androidx.navigation.m_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import screens.AppSetting

class AppSettingComposable(
    private val navController: d1_2,
    private val viewModel: AppSettingViewModel,
) : Function4<t_2, m_2, Composer, Int, Unit> {
    override fun invoke(
        scope: t_2,
        entry: m_2,
        composer: Composer,
        changed: Int,
    ) {
        AppSetting(navController, viewModel, composer, 72)
    }
}
