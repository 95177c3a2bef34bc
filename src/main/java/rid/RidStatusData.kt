package rid

/**
 * Written for the rebuild (missing from the first commit): the remote-ID platform status, with
 * the code of its coordinate system (RidCoordinateSystem.value).
 */
data class RidStatusData(val coordinateSystem: Int)
