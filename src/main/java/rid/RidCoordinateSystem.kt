package rid

/**
 * Written for the rebuild (missing from the first commit): the coordinate system a remote-ID
 * platform status is given in; [value] is the code sent in the report.
 */
enum class RidCoordinateSystem(val value: Int) {
    WGS84(0),
}
