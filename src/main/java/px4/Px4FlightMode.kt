package px4

/**
 * Written for the rebuild (missing from the first commit): PX4 flight modes with their custom_mode value
 * (PX4 packs main mode << 16 and, for the AUTO modes, sub mode << 24). CommandController sends [value] as the
 * custom mode of SET_MODE. Only the constants the code names.
 */
enum class Px4FlightMode(val value: Int) {
    UNASSIGNED(0),
    MANUAL(1 shl 16),
    ALTITUDE(2 shl 16),
    POSITION(3 shl 16),
    ACRO(5 shl 16),
    OFFBOARD(6 shl 16),
    STABILIZE(7 shl 16),
    RATTITUDE(8 shl 16),
    TAKEOFF((4 shl 16) or (2 shl 24)),
    HOLD((4 shl 16) or (3 shl 24)),
    MISSION((4 shl 16) or (4 shl 24)),
    RETURN((4 shl 16) or (5 shl 24)),
    LAND((4 shl 16) or (6 shl 24)),
    FOLLOW((4 shl 16) or (8 shl 24)),
    ;

    companion object {
        /** The mode whose custom_mode is [value]; UNASSIGNED for a value that names none (TelemetryController). */
        @JvmStatic
        fun fromValue(value: Int): Px4FlightMode = entries.firstOrNull { it.value == value } ?: UNASSIGNED
    }
}
