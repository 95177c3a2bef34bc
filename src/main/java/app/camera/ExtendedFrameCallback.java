/*
 * Subtype of FrameCallback that adds no methods, only a narrower type.
 */
package app.camera;

public interface ExtendedFrameCallback extends FrameCallback {
}
