/*
 * Restart callback that recomposes AppSettingScreen with the captured view model when Compose asks
 * for this scope again; the incoming force argument is ignored.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.AppSettingScreen
import kotlin.jvm.internal.Lambda

/**
 * 应用设置页面的重组回调
 */
class SettingsScreenComposable(
    private val viewModel: AppSettingViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only the captured changed flags are used, ORed with 1 before updateChangedFlags.
        AppSettingScreen(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
