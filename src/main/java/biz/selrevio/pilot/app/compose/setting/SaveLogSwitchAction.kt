/*
 * Works like PrintLogSwitchAction but launches AppSettingToggleCoroutine; each toggle starts a new
 * coroutine, and this code never cancels earlier ones.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.app.viewmodels.AppSettingToggleCoroutine
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

import kotlinx.coroutines.launch

internal class SaveLogSwitchAction(private val viewmodel: AppSettingViewModel) : (Boolean) -> Unit {
  override fun invoke(enabled: Boolean) {
    viewmodel.viewModelScope.launch(block = AppSettingToggleCoroutine(viewmodel, enabled, null))
  }
}
