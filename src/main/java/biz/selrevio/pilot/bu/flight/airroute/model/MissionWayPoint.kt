package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild (missing from the first commit): a waypoint of the old `Mission` table,
 * read from its `items` JSON by MissionConvert. Only the fields it shares with the current
 * domain.MissionWayPoint are known (no caller names any other), so only these are kept.
 */
data class MissionWayPoint(
    var seq: Int,
    var latitude: Double,
    var longitude: Double,
    var speed: Float = Float.MIN_VALUE,
    var height: Float = 0f,
)
