package biz.selrevio.pilot.bu.flight.airroute.domain

/**
 * Written for the rebuild (missing from the first commit): a route's height settings. heightMode
 * holds a HeightMode ordinal (0 = ALT), coordinateMode a CoordinateMode ordinal; localDEMPaths are
 * the terrain files chosen for AGL routes.
 */
data class CoordinateSysParam(
    var coordinateMode: Int = CoordinateMode.GLOBAL.ordinal,
    var heightMode: Int = 0,
    var globalHeight: Float = 100f,
    var originalPointOffsetHeightMode: Int = 0,
    var surfaceRelativeTakeOffHeight: Float = 0f,
    var routeRelativeSurfaceHeight: Float = 100f,
    var localDEMPaths: List<String> = emptyList(),
) {

    /** localDEMPaths gets its own list, so the copy's list can be replaced or changed alone. */
    fun deepCopy() = copy(localDEMPaths = localDEMPaths.toList())
}
