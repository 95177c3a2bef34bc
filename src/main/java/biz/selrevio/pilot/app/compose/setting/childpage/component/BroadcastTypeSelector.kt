/*
 * Applies a broadcast-type choice, picked by index, to the shared alarm config state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType
import androidx.compose.runtime.MutableState
import kotlin.enums.EnumEntries

internal class BroadcastTypeSelector(
    private val broadcastTypeList: EnumEntries<SpeechMessageType>,
    private val customConfig: MutableState<CustomAlarmConfig>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside broadcastTypeList is ignored and leaves the config unchanged.
        val type = broadcastTypeList.getOrNull(index) ?: return
        // Assigning a new instance instead of editing the old one lets readers of customConfig see
        // the change.
        customConfig.value = CustomAlarmConfig.copy(customConfig.value, null, type, null, 0f, false, null, 125)
    }
}
