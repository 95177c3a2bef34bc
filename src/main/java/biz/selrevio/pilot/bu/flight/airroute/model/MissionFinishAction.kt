package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild (missing from the first commit): what the drone does after the last
 * waypoint. MissionConfig.finishAction stores the ordinal (default RETURN_TO_HOME); the order
 * follows the callers' menus and labels (return home, land, loiter).
 */
enum class MissionFinishAction {
    RETURN_TO_HOME,
    LAND,
    LOITER;

    companion object {
        /** The action stored as [value] (an ordinal); an unknown value falls back to RETURN_TO_HOME. */
        fun fromInt(value: Int): MissionFinishAction = entries.firstOrNull { it.ordinal == value } ?: RETURN_TO_HOME
    }
}
