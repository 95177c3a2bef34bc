/*
 * Empties the shared selection list. Rows read it as snapshot state, so they recompose with their
 * checks removed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

class ClearSelectedMissionsAction(
    private val selectedMissionList: SnapshotStateList<Mission2>
) : () -> Unit {

    override fun invoke() {
        selectedMissionList.clear()
    }
}
