package mavlink

/**
 * Written for the rebuild: the names under which app-core files import MAVLink classes of the
 * served stand-in: the EXTENDED_SYS_STATE message and its landed-state enum
 * (UomFlightStatusReporter), and the mission-type enum (RestrictAreaUploader).
 */
typealias ExtendedSysState = com.divpundir.mavlink.definitions.common.ExtendedSysState

typealias LandedState = com.divpundir.mavlink.definitions.common.MavLandedState

typealias MissionType = com.divpundir.mavlink.definitions.common.MavMissionType
