package mavcommon

// Written for the rebuild: the names under which BevelRouteViewModel imports MAVLink common
// enums of the served stand-in (com.divpundir.mavlink).

typealias MavCmd = com.divpundir.mavlink.definitions.common.MavCmd

typealias MavMissionResult = com.divpundir.mavlink.definitions.common.MavMissionResult

/** MAV_MOUNT_MODE (DO_MOUNT_CONTROL's param 7; MAVLINK_TARGETING is 2). */
typealias MavlinkTarget = com.divpundir.mavlink.definitions.common.MavMountMode

typealias MissionType = com.divpundir.mavlink.definitions.common.MavMissionType
