/*
 * Copies edited parameter values from an action row into that row's WayPointAction, choosing which
 * param fields to set by command number. It then reports the whole shared list through
 * onActionChanged. The action is changed in place, so the reported list shows the edit only when
 * this action is one of its elements.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction

import kotlin.jvm.internal.Ref

import app.log.Log2

import com.divpundir.mavlink.definitions.common.MavCmd

internal class ParamValuesCallback(
    private val action: WayPointAction,
    private val onActionChanged: (List<WayPointAction>) -> Unit,
    listRef: Ref.ObjectRef<SnapshotStateList<WayPointAction>>,
) : (Int, List<Number>) -> Unit {

    private val actions = listRef

    override fun invoke(command: Int, values: List<Number>) {
        val type = MavCmd.getEntryFromValueOrNull(command.toUInt())
        Log2.debug("onActionValue callback: type:${type?.name},values:$values", "WayPoint")

        // Each value is cut to a whole number before it is stored, so 2.7 becomes 2 and then 2.0f.
        // values needs at least one entry for these commands, two for DO_JUMP and
        // NAV_LOITER_TO_ALT, and four for command 4, or indexing throws.
        if (
            command == MavCmd.NAV_LOITER_TIME.value.toInt()
            || command == MavCmd.IMAGE_START_CAPTURE.value.toInt()
            || command == MavCmd.DO_DIGICAM_CONTROL.value.toInt()
            || command == MavCmd.VIDEO_START_CAPTURE.value.toInt()
            || command == MavCmd.VIDEO_STOP_CAPTURE.value.toInt()
            || command == MavCmd.NAV_LAND.value.toInt()
        ) {
            action.apply {
                param1 = values[0].toInt().toFloat()
            }
        } else if (command == MavCmd.DO_JUMP.value.toInt()) {
            action.apply {
                param1 = values[0].toInt().toFloat()
                param2 = values[1].toInt().toFloat()
            }
        } else if (command == MavCmd.NAV_LOITER_TO_ALT.value.toInt()) {
            action.apply {
                // Value order not match (1,2)
                param2 = values[0].toInt().toFloat()
                param4 = values[1].toInt().toFloat()
            }
        } else if (command == 4) {
            action.apply {
                param1 = values[0].toInt().toFloat()
                param2 = values[1].toInt().toFloat()
                param3 = values[2].toInt().toFloat()
                param4 = values[3].toInt().toFloat()
            }
        } else {
            Log2.debug("There is no matching waypoint Action parameter here. ", "WayPoint")
        }
        // Runs even when no branch matched, so callers get a change callback for every edit.
        onActionChanged(actions.element)
    }
}
