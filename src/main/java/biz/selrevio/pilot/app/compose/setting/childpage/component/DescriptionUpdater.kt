/*
 * Writes edited description text into the shared alarm config state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.CustomAlarmConfig
import androidx.compose.runtime.MutableState

internal class DescriptionUpdater(
    private val customConfig: MutableState<CustomAlarmConfig>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every change replaces the state with a fresh copy holding value, and the text is stored
        // unchecked.
        customConfig.value = CustomAlarmConfig.copy(customConfig.value, null, null, null, 0f, false, value, 63)
    }
}
