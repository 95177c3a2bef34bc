package rid.report

/**
 * Written for the rebuild (missing from the first commit): the coordinate system of the reported positions in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * WGS84 (0).
 */
enum class CoordSystem(val value: Int) {
    WGS84(0),
}
