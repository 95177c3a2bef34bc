/*
 * Declares an empty final class with no fields or methods.
 */
package biz.selrevio.pilot.rcuservice.overlay;

public final class OverlayHolder {
}
