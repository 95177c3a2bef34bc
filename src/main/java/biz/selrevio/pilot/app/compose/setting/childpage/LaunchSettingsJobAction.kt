/*
 * Launches ActivationStatusRefresher in the view model's viewModelScope on each call; no Job is
 * kept, so repeated calls start separate coroutines.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.ActivationStatusRefresher
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** 在ViewModel的作用域中启动ActivationStatusRefresher协程。 */
class LaunchSettingsJobAction(
    private val viewModel: AppSettingViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = ActivationStatusRefresher(viewModel, null))
    }
}
