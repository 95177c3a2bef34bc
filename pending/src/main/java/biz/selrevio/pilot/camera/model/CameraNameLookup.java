package biz.selrevio.pilot.camera.model;

public final class CameraNameLookup {
    // Falls back to CAMERA_A when no camera matches the identifier.
    public static CameraName findByIdentifier(String str) {
        // Constants are scanned in declaration order. An unknown identifier gives the same result
        // as "Camera A".
        r7.b_2.i2(str, "str");
        for (CameraName cameraName : (Iterable<CameraName>) (kotlin.collections.g_2) CameraName.getEntries()) {
            if (r7.b_2.b2(cameraName.getIdentifier(), str)) {
                return cameraName;
            }
        }
        return CameraName.CAMERA_A;
    }
}
