/*
 * Scans the CameraScreenType entries in declared order and returns the first whose value equals
 * the argument, or null when none matches.
 */
package app.camera;

public final class CameraScreenTypeLookup {
    public static CameraScreenType entries(int value) {
        for (CameraScreenType scene : CameraScreenType.getEntries()) {
            if (value == scene.getValue()) {
                return scene;
            }
        }
        return null;
    }
}
