/*
 * Handles the user's answer to the upgrade prompt by launching AppPreferenceIgnoreSave in the view
 * model's scope with the isIgnore choice and the offered versionCode. versionCode is read before
 * the launch, so the coroutine gets the value info held when the action was invoked.
 */
package biz.selrevio.pilot.app.compose

import biz.selrevio.pilot.app.viewmodels.AppPreferenceIgnoreSave
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import kotlinx.coroutines.launch
import screens.getViewModelScope

class UpgradeConfirmAction(
    private val appViewModel: AppViewModel,
    private val info: UpgradeInfo,
) : (Boolean) -> Unit {
    override fun invoke(isIgnore: Boolean) {
        val versionCode = info.versionCode
        getViewModelScope(appViewModel).launch(
            block = AppPreferenceIgnoreSave(appViewModel, isIgnore, versionCode, null),
        )
    }

}
