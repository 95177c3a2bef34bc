package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild (missing from the first commit): how a route's heights are measured.
 * Routes store the ordinal (coordinateSysParam.heightMode), whose default 0 is the relative mode:
 * ALT relative to take-off, ASL above sea level, AGL above the terrain (KML import maps MAVLink
 * frames GLOBAL to ASL, GLOBAL_TERRAIN_ALT to AGL and others to ALT).
 */
enum class HeightMode {
    ALT,
    ASL,
    AGL;

    companion object {
        /** The mode stored as [ordinal]; an unknown value falls back to ALT. */
        fun fromOrdinal(ordinal: Int): HeightMode = entries.firstOrNull { it.ordinal == ordinal } ?: ALT
    }
}
