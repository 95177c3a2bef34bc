/*
 * Selects the tab whose tag equals the given value by writing that TabItem into the shared
 * selection state.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.TabItem

/**
 * 根据 tag 选中对应的 Tab
 * */
class TabSelectionHandler(
    private val tabList: List<TabItem>,
    private val selectedTabIndex: MutableState<TabItem>
) : (Any) -> Unit {
    override fun invoke(any: Any) {
        // The loop never breaks: with duplicate tags the last match wins, and with no match the
        // selection stays unchanged.
        tabList.forEach { tabItem ->
            if (tabItem.tag == any) {
                selectedTabIndex.value = tabItem
            }
        }
    }
}
