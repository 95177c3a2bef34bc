/*
 * Declares an empty final class with no fields or methods.
 */
package biz.selrevio.protocol.camera.siyi;

public final class ReservedCameraHolder {
}
