package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavFrame
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType

/**
 * Written for the rebuild (missing from the first commit): the mission items uploaded for a
 * Mission2, in ArduPilot's layout, worked out from Mission2.sameCheck (which drops the first and
 * last item and maps frame 2 to 0 on the sent items before comparing with the ones read back):
 * seq 0 the home position; a take-off to config.takeOffSecurityHeight; the route speed; then for
 * each point of getPoints its waypoint (height in the frame of coordinateSysParam.heightMode: ALT
 * relative, ASL global, AGL terrain), preceded by a speed change when its speed differs from the
 * previous one and followed by its actions (frame MISSION); last, the finish action of
 * config.finishAction. A route without points gives an empty list. Items address system 1,
 * component 1; autopilot and mavType are the vehicle the items are made for.
 */
fun Mission2.toMavlinkMissionItems(
    autopilot: MavAutopilot,
    mavType: MavType,
): List<MissionItem> {
    val points = getPoints()
    if (points.isEmpty()) {
        return emptyList()
    }
    val heights = when (val route = route) {
        is WayPointRoute -> route.items.map { it.height }
        is BevelRoute -> route.items.map { it.height }
        else -> points.map { route.coordinateSysParam.globalHeight }
    }
    val actions = when (val route = route) {
        is WayPointRoute -> route.items.map { it.actions }
        is SurveyRoute -> route.items.map { it.actions }
        is TiltRoute -> route.items.flatten().map { it.actions }
        is BevelRoute -> route.items.map { it.actions }
        is CorridorRoute -> route.selectItemList.map { it.actions }
        else -> points.map { emptyList<WayPointAction>() }
    }
    val speeds = getPointsSpeedList()
    val frame = when (route.coordinateSysParam.heightMode) {
        HeightMode.ASL.ordinal -> MavFrame.GLOBAL
        HeightMode.AGL.ordinal -> MavFrame.GLOBAL_TERRAIN_ALT
        else -> MavFrame.GLOBAL_RELATIVE_ALT
    }
    val items = mutableListOf<MissionItem>()
    fun add(
        command: UInt, itemFrame: MavFrame, param1: Float = 0f, param2: Float = 0f, param3: Float = 0f,
        param4: Float = 0f, x: Float = 0f, y: Float = 0f, z: Float = 0f,
    ) {
        items.add(
            MissionItem(
                targetSystem = 1u,
                targetComponent = 1u,
                seq = items.size.toUShort(),
                frame = MavEnumValue.of(itemFrame),
                command = MavEnumValue.fromValue(command),
                current = 0u,
                autocontinue = 1u,
                param1 = param1, param2 = param2, param3 = param3, param4 = param4,
                x = x, y = y, z = z,
            )
        )
    }
    // 家点
    add(MavCmd.NAV_WAYPOINT.value, MavFrame.GLOBAL,
        x = route.homeLat.toFloat(), y = route.homeLng.toFloat(), z = route.homeAlt.toFloat())
    add(MavCmd.NAV_TAKEOFF.value, MavFrame.GLOBAL_RELATIVE_ALT, z = config.takeOffSecurityHeight)
    // DO_CHANGE_SPEED: param1 1 = ground speed, param3 -1 = throttle unchanged.
    add(MavCmd.DO_CHANGE_SPEED.value, MavFrame.MISSION, param1 = 1f, param2 = config.globalTransitionalSpeed, param3 = -1f)
    var lastSpeed = config.globalTransitionalSpeed
    points.forEachIndexed { index, point ->
        val speed = speeds.getOrElse(index) { lastSpeed }
        if (speed != lastSpeed) {
            add(MavCmd.DO_CHANGE_SPEED.value, MavFrame.MISSION, param1 = 1f, param2 = speed, param3 = -1f)
            lastSpeed = speed
        }
        add(MavCmd.NAV_WAYPOINT.value, frame,
            x = point.latitude.toFloat(), y = point.longitude.toFloat(), z = heights.getOrElse(index) { 0f })
        actions.getOrElse(index) { emptyList() }.forEach {
            add(it.command, MavFrame.MISSION, it.param1, it.param2, it.param3, it.param4,
                it.x.toFloat(), it.y.toFloat(), it.z)
        }
    }
    val last = points.last()
    when (MissionFinishAction.fromInt(config.finishAction)) {
        MissionFinishAction.RETURN_TO_HOME -> add(MavCmd.NAV_RETURN_TO_LAUNCH.value, MavFrame.MISSION)
        MissionFinishAction.LAND -> add(MavCmd.NAV_LAND.value, MavFrame.GLOBAL_RELATIVE_ALT,
            x = last.latitude.toFloat(), y = last.longitude.toFloat())
        MissionFinishAction.LOITER -> add(MavCmd.NAV_LOITER_UNLIM.value, frame,
            x = last.latitude.toFloat(), y = last.longitude.toFloat(), z = heights.last())
    }
    return items
}
