/*
 * Syncs a snapshot list with a checkbox: checked adds the bound mission, unchecked removes it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class AltMissionSelectionToggle(
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val mission: Mission2,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // Skip if already present, so repeated checks add no duplicate.
            if (!selectedMissionList.contains(mission)) {
                selectedMissionList.add(mission)
            }
            return
        }

        // Unchecking a mission not in the list leaves the list untouched.
        if (selectedMissionList.contains(mission)) {
            selectedMissionList.remove(mission)
        }
    }
}
