/*
 * Returns the GimbalModeType at the given ordinal, falling back to LOCK when the ordinal matches
 * no entry.
 */
package app.camera;

public final class LockModeFinder {
    public static GimbalModeType findByOrdinal(int ordinal) {
        for (GimbalModeType gimbalModeType : GimbalModeType.getEntries()) {
            if (gimbalModeType.ordinal() == ordinal) {
                return gimbalModeType;
            }
        }
        return GimbalModeType.LOCK;
    }
}
