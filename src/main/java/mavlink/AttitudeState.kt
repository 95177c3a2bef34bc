package mavlink

/**
 * Written for the rebuild (missing from the first commit): the image-transmission point that
 * MavlinkCameraViewModel.hdWidthHeightPoint holds (ready once [hdHeight] is neither 0 nor NaN);
 * TelemetryFlowCollector passes it on as a whole. Only the member callers read.
 */
class AttitudeState(@JvmField val hdHeight: Float)
