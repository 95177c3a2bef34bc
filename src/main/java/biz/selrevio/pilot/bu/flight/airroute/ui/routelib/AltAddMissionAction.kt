/*
 * Appends the held mission to a shared snapshot state list when called, at most once.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class AltAddMissionAction(
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val mission: Mission2,
) : () -> Unit {
    override fun invoke() {
        // Membership is checked with equals, so an equal mission already present blocks the add.
        if (!selectedMissionList.contains(mission)) {
            selectedMissionList.add(mission)
        }
    }
}
