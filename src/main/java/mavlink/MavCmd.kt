package mavlink

/** Written for the rebuild: WayPointViewModel's name for MAVLink's MAV_CMD enum (the stand-in). */
typealias MavCmd = com.divpundir.mavlink.definitions.common.MavCmd
