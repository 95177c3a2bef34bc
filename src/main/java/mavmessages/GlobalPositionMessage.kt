package mavmessages

/** Written for the rebuild: BevelRouteViewModel's name for MAVLink's GLOBAL_POSITION_INT (the stand-in message). */
typealias GlobalPositionMessage = com.divpundir.mavlink.definitions.common.GlobalPositionInt
