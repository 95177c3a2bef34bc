/*
 * Launches ActivationStateRefreshCoroutine in the view model's scope as a no-argument callback;
 * each call starts a new coroutine and does not keep the returned Job.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.ActivationStateRefreshCoroutine
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** 在ViewModel的作用域中启动ActivationStateRefreshCoroutine协程。 */
class LoadSettingsJobAction(
    private val viewModel: AppSettingViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.getViewModelScope().launch(block = ActivationStateRefreshCoroutine(viewModel, null))
    }
}
