/*
 * Renders one waypoint action row inside a reorderable list and wires the row's edit and delete
 * events back to the shared action list. It animates a scale from the drag flag its caller passes
 * in. It gives WayPointActionItem two callbacks that change the list held in listRef and then
 * report the whole list through onActionChanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction

import kotlin.jvm.internal.Ref

internal class ActionItemContent(
    private val action: WayPointAction,
    private val wp: MissionWayPoint,
    private val wayPointCount: Int,
    private val onActionChanged: (List<WayPointAction>) -> Unit,
    private val listRef: Ref.ObjectRef<SnapshotStateList<WayPointAction>>,
) {
    @Composable
    operator fun invoke(
        isDragging: Boolean,
    ) {
        // shrink the item while it is being dragged
        val elevation = animateFloatAsState(if (isDragging) 0.8f else 1f, label = "DragScaleAnimation")

        Column(
            Modifier
                .scale(elevation.value)
                .fillMaxWidth()
        ) {
            // Both callbacks are rebuilt on each recomposition. They read listRef.element only
            // when invoked, so they act on whichever list the ref holds at that moment.
            WayPointActionItem(
                action,
                wp.seq, wayPointCount,
                ParamValuesCallback(action, onActionChanged, listRef),
                RemoveActionCallback(listRef, action, onActionChanged),
            )
        }
    }
}
