package biz.selrevio.pilot.bu.flight.airroute.domain

/**
 * Written for the rebuild (missing from the first commit): one MAVLink command attached to a
 * waypoint (the fields of a MISSION_ITEM_INT after the position: command id, params 1-4, x/y/z).
 */
data class WayPointAction(
    var targetSystem: Short = 0,
    var targetComponent: Short = 0,
    var command: UInt = 0u,
    var param1: Float = 0f,
    var param2: Float = 0f,
    var param3: Float = 0f,
    var param4: Float = 0f,
    var x: Int = 0,
    var y: Int = 0,
    var z: Float = 0f,
) {

    fun deepCopy() = copy()

    companion object {
        /** The form TiltViewModel builds: the command under actionId and the z field as param7. */
        operator fun invoke(
            actionId: UInt,
            param1: Float = 0f,
            param2: Float = 0f,
            param3: Float = 0f,
            param4: Float = 0f,
            param7: Float = 0f,
        ): WayPointAction = WayPointAction(
            command = actionId,
            param1 = param1,
            param2 = param2,
            param3 = param3,
            param4 = param4,
            z = param7,
        )
    }
}
