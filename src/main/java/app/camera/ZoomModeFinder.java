/*
 * Returns the CameraFrameType at the given ordinal, falling back to Zoom when the ordinal matches
 * no entry.
 */
package app.camera;

public final class ZoomModeFinder {
    public static CameraFrameType findByOrdinal(int ordinal) {
        for (CameraFrameType cameraFrameType : CameraFrameType.getEntries()) {
            if (ordinal == cameraFrameType.ordinal()) {
                return cameraFrameType;
            }
        }
        return CameraFrameType.Zoom;
    }
}
