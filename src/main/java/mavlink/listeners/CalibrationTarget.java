package mavlink.listeners;

/**
 * Written for the rebuild (missing from the first commit): what CommandController keeps in its calibration
 * listener list; the calibration status handlers cast each one to the screen's FlightControlListener. The code
 * calls no member on it.
 */
public interface CalibrationTarget {
}
