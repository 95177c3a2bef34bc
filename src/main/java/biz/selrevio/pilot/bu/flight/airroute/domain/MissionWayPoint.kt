/*
 * Describes one mission waypoint: its position, speed, height, action list and two flags for
 * following the route's speed and height. deepCopy gives a copy with its own action list, and the
 * companion invoke builds a waypoint from an altitude that is stored as height.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

/**
 * Mission中的航点
 * @property seq 航点Index
 */
data class MissionWayPoint(
    var seq: Int,
    var latitude: Double,
    var longitude: Double,
    var speed: Float = Float.MIN_VALUE,
    var height: Float = 0f,
    var actions: MutableList<WayPointAction> = mutableListOf(),
    var enableFollowRouteSpeed: Boolean = true,
    var enableFollowRouteHeight: Boolean = true,
) {

    /**
     * Each action goes through WayPointAction.deepCopy into a new list, so adding or removing
     * actions on the copy leaves the original's list unchanged.
     */
    fun deepCopy() = MissionWayPoint(
        seq = seq,
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        height = height,
        actions = actions.map { it.deepCopy() }.toMutableList(),
        enableFollowRouteSpeed = enableFollowRouteSpeed,
        enableFollowRouteHeight = enableFollowRouteHeight,
    )

    /**
     * speed, actions and both follow flags keep their defaults in this form.
     */
    companion object {
        /** The form TiltViewModel builds: the waypoint's height under altitude. */
        operator fun invoke(seq: Int, latitude: Double, longitude: Double, altitude: Float): MissionWayPoint =
            MissionWayPoint(seq, latitude, longitude, height = altitude)
    }
}
