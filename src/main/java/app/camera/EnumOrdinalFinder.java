/*
 * Returns the CameraStatus with the given ordinal, or null for an ordinal outside the entries.
 */
package app.camera;

public final class EnumOrdinalFinder {
    public static CameraStatus findByOrdinal(int ordinal) {
        for (CameraStatus cameraStatus : CameraStatus.getEntries()) {
            if (cameraStatus.ordinal() == ordinal) {
                return cameraStatus;
            }
        }
        return null;
    }
}
