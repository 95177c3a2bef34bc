/*
 * Writes edited name text into the shared alarm config state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.CustomAlarmConfig
import androidx.compose.runtime.MutableState

internal class ConfigNameUpdater(
    private val customConfig: MutableState<CustomAlarmConfig>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Each change replaces the state with a new copy carrying value, with no trimming or
        // checks.
        customConfig.value = CustomAlarmConfig.copy(customConfig.value, value, null, null, 0f, false, null, 126)
    }
}
