package rid.report

/**
 * Written for the rebuild (missing from the first commit): the coordinate system of the reported positions in the remote-ID
 * identification report (UavIdentifyData). The code names only WGS84.
 */
enum class CoordSystem {
    WGS84,
}
