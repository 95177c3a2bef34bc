/*
 * Single-method callback invoked with a stream type, a codec type and four integers.
 */
package app.camera;

public interface FrameCallback {
    void onFrame(StreamType streamType, CodecType codecType, int first, int second, int third, int fourth);
}
