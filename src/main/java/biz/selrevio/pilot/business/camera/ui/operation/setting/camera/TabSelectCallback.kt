/*
 * Selects the tab whose tag equals the given value. No match leaves the selection unchanged, and
 * with duplicate tags the last match wins because the loop never stops early.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.TabItem

internal class TabSelectCallback(private val tabList: List<TabItem>,
                                 private val selectedTabIndex: MutableState<TabItem?>) : (Any) -> Unit {
    override fun invoke(any: Any) {
        (tabList).forEach { item ->
            if (item.tag == any) {
                selectedTabIndex.value = item
            }
        }
    }
}
