/*
 * Records a tab choice by writing the top-level tab id and then the optional child id into their
 * states. A null child id clears any earlier child selection.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.component.ChildId
import biz.selrevio.pilot.bu.flight.airroute.component.TabId

class TabSelectionHandler(
    private val selectedTabId: MutableState<TabId>,
    private val childSelectedTabId: MutableState<ChildId?>,
) : (TabId, ChildId?) -> Unit {
    override fun invoke(
        tabId: TabId,
        childId: ChildId?,
    ) {
        this.selectedTabId.value = tabId
        this.childSelectedTabId.value = childId
    }
}
