/*
 * Handles a tab selection. It first stores the chosen key-setting type, then looks for the tab
 * whose tag equals it, and if that tab has text, has the view model's TTS controller announce it.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.TabItem
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import alarm.alert.BroadcastSetting
import alarm.alert.InsertMode
import alarm.alert.Priority
import alarm.alert.TtsItem

internal class TabSelectionChange(
    private val tabs: List<TabItem>,
    private val selectedTabIndex: MutableState<KeySettingType>,
    private val viewModel: KeySettingViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any value that is not a KeySettingType, null included, makes this cast throw before the
        // state changes.
        selectedTabIndex.value = value as KeySettingType
        tabs.find { it.tag == selectedTabIndex.value }?.let {
            // If no tab matches or its text is null, nothing is announced, but the new selection
            // stays stored.
            it.text?.let { text ->
                viewModel.ttsController
                    .broadcast(TtsItem(text, Priority.LOW, InsertMode.REPLACE), BroadcastSetting.RC_KEY_DIAL_SET, false)
            }
        }
    }

}
