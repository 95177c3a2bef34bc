package biz.selrevio.pilot.camera.model;

/**
 * Declares an empty abstract type with no fields or methods.
 */
public abstract class GpsModeContinuation {
}
