package app.camera;

/**
 * The outcome of a capture command: SingleResult, BurstResult, ContinuousResult or
 * IntervalResult.
 */
public abstract class CaptureResult {
}
