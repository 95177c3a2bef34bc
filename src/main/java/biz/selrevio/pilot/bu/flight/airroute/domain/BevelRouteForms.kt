package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType

// Written for the rebuild: the forms in which BevelRouteViewModel builds its waypoints, their
// actions and the upload items.

/**
 * A waypoint at [lat]/[long] (degrees or MAVLink 1e7 units, as toMavlinkLatOrLng gives them; stored
 * in degrees) and [alt] metres.
 */
fun MissionWayPoint(seq: Int, lat: Double, long: Double, alt: Float): MissionWayPoint =
    MissionWayPoint(seq, lat.toMapLatOrLng(), long.toMapLatOrLng(), height = alt)

/** A waypoint action by command id and params 1 to 4 and 7 (the z field). */
fun WayPointAction(
    commandId: UInt,
    paramOne: Float = 0f,
    paramTwo: Float = 0f,
    paramThree: Float = 0f,
    paramFour: Float = 0f,
    paramSeven: Float = 0f,
): WayPointAction = WayPointAction(
    command = commandId, param1 = paramOne, param2 = paramTwo, param3 = paramThree, param4 = paramFour, z = paramSeven
)

/**
 * The upload items for [autopilot]/[mavType]. [intelligent] tells whether the autopilot takes the
 * camera protocol's commands (ArduPilot from 4.4, every other autopilot); the items do not depend
 * on it here, as nothing in the tree tells what an older autopilot gets instead.
 */
@Suppress("UNUSED_PARAMETER")
fun Mission2.toMavlinkMissionItems(autopilot: MavAutopilot, mavType: MavType, intelligent: Boolean): List<MissionItem> =
    toMavlinkMissionItems(autopilot, mavType)
