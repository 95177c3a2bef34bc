/*
 * Deletes one action from the shared list and reports the resulting list through onActionChanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction

import kotlin.jvm.internal.Ref

internal class RemoveActionCallback(
    actionsRef: Ref.ObjectRef<SnapshotStateList<WayPointAction>>,
    private val action: WayPointAction,
    private val onActionChanged: (List<WayPointAction>) -> Unit,
) : () -> Unit {

    private val actions = actionsRef

    override fun invoke() {
        // Removes the first element equal to action. If none matches, the list is unchanged but
        // the callback still fires, and the seq values of the remaining actions are left as they
        // are.
        actions.element.remove(action)
        onActionChanged(actions.element)
    }
}
