/*
 * Switch callback that launches AppSettingSwitchCoroutine in the view model's scope for each
 * Boolean it receives, so invoke returns at once and the work is cancelled with that scope.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingSwitchCoroutine
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch

class AppSettingSwitchFirst(
    private val viewmodel: AppSettingViewModel
) : (Boolean) -> Unit {

    override operator fun invoke(bool: Boolean) {
        val viewModel = viewmodel
        viewModel.viewModelScope.launch {
            AppSettingSwitchCoroutine(viewModel, bool)()
        }
    }

}
