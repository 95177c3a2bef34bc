package mavminimal

/** Written for the rebuild: BevelRouteViewModel's name for MAVLink's MAV_AUTOPILOT (the stand-in enum). */
typealias AutopilotType = com.divpundir.mavlink.definitions.minimal.MavAutopilot
