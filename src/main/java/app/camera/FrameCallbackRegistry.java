package app.camera;

/**
 * addCallback accepts any FrameCallback, but removeCallback only accepts ExtendedFrameCallback
 * instances.
 */
public interface FrameCallbackRegistry {
    void addCallback(FrameCallback frameCallback);

    void removeCallback(ExtendedFrameCallback extendedFrameCallback);
}
