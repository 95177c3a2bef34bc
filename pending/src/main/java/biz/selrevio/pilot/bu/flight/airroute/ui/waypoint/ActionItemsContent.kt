/*
 * Maps a lazy-list index to a draggable action row. It looks up the action at that index, wraps it
 * in ReorderableItem keyed by the action's timestamp, and lets ActionItemContent draw it with the
 * current drag flag. The list ref and change callback pass straight through, so every row edits
 * the same shared list.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction

import kotlin.jvm.internal.Ref

import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

class ActionItemsContent(
    private val actions: List<WayPointAction>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val wp: MissionWayPoint,
    private val wayPointCount: Int,
    private val onActionChanged: (List<WayPointAction>) -> Unit,
    private val listRef: Ref.ObjectRef<SnapshotStateList<WayPointAction>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val dndAction = actions[index]
        // The reorder state tracks rows by this key, so two actions with the same timestamp would
        // share one key.
        val key = dndAction.timestamp

        scope.ReorderableItem(
            reorderableLazyListState,
            key = key
        ) { isDragging ->
            ActionItemContent(
                dndAction,
                wp, wayPointCount,
                onActionChanged,
                listRef,
            )(isDragging)
        }
    }
}
