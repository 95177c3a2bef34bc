/*
 * Applies a condition choice, picked by index, to the shared alarm config state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.AlarmCondition
import alarm.alert.CustomAlarmConfig
import androidx.compose.runtime.MutableState
import kotlin.enums.EnumEntries

internal class ConditionSelector(
    private val conditionList: EnumEntries<AlarmCondition>,
    private val customConfig: MutableState<CustomAlarmConfig>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must lie within conditionList. An out-of-range index throws, whereas
        // BroadcastTypeSelector ignores one.
        customConfig.value = CustomAlarmConfig.copy(customConfig.value, null, null, conditionList[index], 0f, false, null, 123)
    }
}
