package app.camera;

/**
 * addCallback accepts any FrameCallback, but setListener only accepts ExtendedFrameCallback
 * instances.
 */
public interface FrameCallbackRegistry {
    void addCallback(FrameCallback frameCallback);

    void setListener(ExtendedFrameCallback extendedFrameCallback);
}
