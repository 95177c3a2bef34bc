/*
 * Stores the chosen CalibrationTab in the shared MutableState, then speaks the matching tab's text
 * under RC_CALIB.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.TabItem
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel
import alarm.alert.BroadcastSetting
import alarm.alert.TtsItem

/**
 * 校准页面标签选择回调函数 (TabSelectedAction)
 * 更新选中的 Tab，并将该 Tab 的文字交给 ttsController 播报。
 */
class TabSelectedAction(
    private val tabs: List<TabItem>,
    private val selectedTabIndex: MutableState<CalibrationTab>,
    private val viewModel: CalibrationViewModel
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
            // Throws ClassCastException for any argument that is not a CalibrationTab.
            selectedTabIndex.value = it as CalibrationTab
            // The first tab whose tag matches is used; with no match or null text, nothing is
            // spoken.
            tabs.find { it.tag == selectedTabIndex.value }?.text?.let {
                viewModel.ttsController.speak(
                    TtsItem(it),
                    BroadcastSetting.RC_CALIB,
                    false)
            }
    }
}
