/*
 * Twin of AppSettingSwitchFirst that runs AppSettingToggleCoroutine instead; each call starts an
 * independent coroutine in viewModelScope, so rapid toggles are not serialised.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingToggleCoroutine
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch

class AppSettingSwitchSecond(
    private val viewmodel: AppSettingViewModel
) : (Boolean) -> Unit {

    override operator fun invoke(bool: Boolean) {
        val viewModel = viewmodel
        viewModel.viewModelScope.launch {
            AppSettingToggleCoroutine(viewModel, bool)()
        }
    }

}
