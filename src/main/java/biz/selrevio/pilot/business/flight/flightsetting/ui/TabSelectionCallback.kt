/*
 * Records a tab selection and its optional child selection into two state holders.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.component.ChildId
import biz.selrevio.pilot.bu.flight.airroute.component.TabId

class TabSelectionCallback(
    private val selectedTabId: MutableState<TabId?>,
    private val childSelectedTabId: MutableState<ChildId?>
) : (TabId, ChildId?) -> Unit {
    override fun invoke(tabId: TabId, childId: ChildId?) {
        selectedTabId.value = tabId
        // The child value is always overwritten, so passing null clears any child picked earlier.
        childSelectedTabId.value = childId
    }
}
