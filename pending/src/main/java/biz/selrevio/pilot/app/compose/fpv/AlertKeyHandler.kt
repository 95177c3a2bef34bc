/*
 * Turns an alert key into a settings action. Each of the three known keys changes state on the
 * shared AppSettingViewModel, either by selecting a SettingItem or by launching an
 * AppSettingFlowReset coroutine, and then sets drawerState to true. Any other key does nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.compose.setting.SettingItem
import biz.selrevio.pilot.app.viewmodels.AppSettingFlowReset
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch

/** Routes alert keys to the matching setting page. */
private class AlertKeyHandler(
    private val appSettingViewModel: AppSettingViewModel,
    private val drawerState: androidx.compose.runtime.MutableState<Boolean>,
    private val rtkConnectGuide: androidx.compose.runtime.MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(key: String) {
        when (key) {
            "obstacle_disabled" -> {
                appSettingViewModel.selectSettingItem(SettingItem.OBSTACLE_AVOIDANCE)
                drawerState.value = true
            }

            "rtk_not_connect" -> {
                // For the RTK key the guide flag is cleared as well, so this path ends with
                // rtkConnectGuide false however it started.
                appSettingViewModel.selectSettingItem(SettingItem.GNSS)
                drawerState.value = true
                rtkConnectGuide.value = false
            }

            "storage_low_space" -> {
                // launch returns at once, so drawerState is set before the reset coroutine has
                // finished.
                appSettingViewModel.viewModelScope.launch(
                    block = AppSettingFlowReset(appSettingViewModel, null),
                )
                drawerState.value = true
            }
        }
    }
}
