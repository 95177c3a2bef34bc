package biz.selrevio.pilot.bu.flight.airroute.domain

/**
 * Written for the rebuild (missing from the first commit): turns a waypoint of the old Mission
 * table into the current one, field for field (AppDatabase.migrateMissions).
 */
fun biz.selrevio.pilot.bu.flight.airroute.model.MissionWayPoint.toMissionWayPoint() = MissionWayPoint(
    seq = seq,
    latitude = latitude,
    longitude = longitude,
    speed = speed,
    height = height,
)
