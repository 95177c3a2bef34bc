/*
 * Menu action that raises the select-file flag, closes the menu and clears the selected mission.
 * Unlike the corridor action, it does not enter edit mode.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class ShowSelectFileMenuAction(
    private val showSelectFile: MutableState<Boolean>,
    private val displayMenu: MutableState<Boolean>,
    private val selectedMission: MutableState<Mission2?>,
) : () -> Unit {
    override fun invoke() {
        showSelectFile.value = true
        displayMenu.value = false
        selectedMission.value = null
    }
}
