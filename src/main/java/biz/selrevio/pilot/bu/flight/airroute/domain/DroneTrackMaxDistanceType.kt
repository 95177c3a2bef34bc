package biz.selrevio.pilot.bu.flight.airroute.domain

/**
 * Written for the rebuild (missing from the first commit): how far back the drone's flown track is drawn. [value] is
 * the track length in metres and is what PreferenceKeys.droneTrackMaxDistance stores (MaxDistanceTypeUpdateAction;
 * 500 when unset); NONE draws no track. Only the constants the code names, in the order the callers list them.
 */
enum class DroneTrackMaxDistanceType(val value: Int) {
    NONE(0),
    FIVE_HUNDRED_METER(500),
    ;

    companion object {
        /** The type whose stored [value] this is. */
        fun getDroneTrackMaxDistanceType(value: Int): DroneTrackMaxDistanceType = entries.first { it.value == value }
    }
}
