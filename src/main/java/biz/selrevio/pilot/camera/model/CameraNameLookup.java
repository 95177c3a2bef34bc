/*
 * Resolves an identifier string to a CameraName by comparing it with each constant's identifier in
 * declaration order; the first exact match wins, and a null argument throws.
 */
package biz.selrevio.pilot.camera.model;

public final class CameraNameLookup {
    // Falls back to CAMERA_A when no camera matches the identifier.
    public static CameraName findByIdentifier(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        for (CameraName cameraName : (Iterable<CameraName>) CameraName.getEntries()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(cameraName.getIdentifier(), str)) {
                return cameraName;
            }
        }
        return CameraName.CAMERA_A;
    }
}
