/*
 * Builds a new waypoint action for a chosen command, fills in command-specific defaults from the
 * current waypoint, and appends it to the shared action list when allowed. A loiter-time action is
 * refused while a loiter-to-altitude action exists, and the reverse is also refused. A command
 * already in the list is refused unless the new action's allowRepeat() returns true. Each refusal
 * shows a Toast instead. On success the action gets its seq from the list, is added, and the whole
 * list is sent to onActionChanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng

import com.reebot.unigcs.R

import d6.g_2

import kotlin.jvm.internal.Ref

import x5.jk
import x5.ub_2

internal class AddActionCallback(
    private val missionWayPoint: MissionWayPoint,
    actionsRef: Ref.ObjectRef<SnapshotStateList<WayPointAction>>,
    private val context: Context,
    private val onActionChanged: (List<WayPointAction>) -> Unit,
) : (UInt) -> Unit {

    /**
     * Holds the ref rather than the list, so each call reads whichever list the ref currently
     * points to.
     */
    private val actions = actionsRef

    override fun invoke(command: UInt) {
        val newAction = WayPointAction(
            command = command,
        ).apply {
            if (command == ub_2.NAV_LOITER_TIME.value) {
                param1 = 10f
                // Position is copied from the waypoint through toMavlinkLatOrLng and truncated to
                // Int, and z takes the waypoint height unchanged.
                x = missionWayPoint.latitude.toMavlinkLatOrLng().toInt()
                y = missionWayPoint.longitude.toMavlinkLatOrLng().toInt()
                z = missionWayPoint.height
            } else if (command == ub_2.IMAGE_START_CAPTURE.value) {
                targetSystem = 0
                targetComponent = g_2.MAV_COMP_ID_ALL.value.toShort()
                param1 = 0f
                param3 = 1f // 只拍一张照
            } else if (command == ub_2.DO_DIGICAM_CONTROL.value) {
                targetComponent = g_2.MAV_COMP_ID_ALL.value.toShort()
                param1 = 0f
                x = 1
            } else if (command == ub_2.VIDEO_START_CAPTURE.value) {
                targetSystem = 0
                targetComponent = g_2.MAV_COMP_ID_ALL.value.toShort()
            } else if (command == ub_2.VIDEO_STOP_CAPTURE.value) {
                targetSystem = 0
                targetComponent = g_2.MAV_COMP_ID_ALL.value.toShort()
            } else if (command == ub_2.DO_JUMP.value) {
                // Points at the previous sequence number. For example, seq 5 gives param1 4f,
                // while seq 1 gives 0, which fails the > 0 test, so param1 falls back to 1f.
                param1 = (missionWayPoint.seq - 1).takeIf { (it > 0) }?.toFloat() ?: 1f
                param2 = 1f
            } else if (command == ub_2.NAV_LAND.value) {
                param2 = jk.REQUIRED.value.toFloat()
            } else if (command == ub_2.NAV_LOITER_TO_ALT.value) {
                param1 = 0f
                param2 = 0f
                param3 = 0f
                param4 = 0f

                // 继承当前航点的参数
                x = missionWayPoint.latitude.toMavlinkLatOrLng().toInt()
                y = missionWayPoint.longitude.toMavlinkLatOrLng().toInt()
                z = missionWayPoint.height
            }
        }

        // 不允许悬停时间和悬停高度同时存在
        val conflict: WayPointAction? = if (command == ub_2.NAV_LOITER_TIME.value) {
            // 当前设置的是悬停时间
            actions.element.firstOrNull { it.command == ub_2.NAV_LOITER_TO_ALT.value }
        } else if (command == ub_2.NAV_LOITER_TO_ALT.value) {
            // 当前设置的是悬停高度
            actions.element.firstOrNull { it.command == ub_2.NAV_LOITER_TIME.value }
        } else {
            null
        }

        // Only the two loiter commands can make conflict non-null. All other commands go straight
        // to the duplicate check.
        if (conflict == null) {
            val sameAction = actions.element.firstOrNull { it.command == newAction.command }
            if (sameAction != null && !newAction.allowRepeat()) {
                Toast.makeText(context, R.string.waypoint_repeat, Toast.LENGTH_SHORT).show()

            } else {
                // seq is assigned before the add, so its value comes from the list as it was
                // without the new action.
                newAction.seq = actions.element.getSeq()
                actions.element.add(newAction)
                onActionChanged(actions.element)
            }
        } else {
            Toast.makeText(context, R.string.waypoint_loiter_conflict, Toast.LENGTH_SHORT).show()
        }
    }
}
