/*
 * Builds an effect body that turns a pending entry-tab request into a tab selection: LOG selects
 * the log tab, and any other value leaves the selection alone.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.EntryTab
import biz.selrevio.pilot.bu.flight.airroute.component.TabId
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body that selects the tab requested for the flight control screen.
 */
fun FlightEntryTabEffect(
    appSettingViewModel: AppSettingViewModel,
    flightControlEntryTab: State<EntryTab?>,
    selectedTabId: MutableState<TabId?>,
): suspend CoroutineScope.() -> Unit = {
    var setTab = flightControlEntryTab.value
    if (setTab != null) {
        when (setTab) {
            EntryTab.LOG -> selectedTabId.value = TabId.LOG
            else -> { }
        }
    }

    if (flightControlEntryTab.value != null) {
        // Clearing after the switch consumes the request, so a rerun of the effect does not select
        // the log tab again.
        appSettingViewModel.clearFlightControlEntryTab()
    }
}
