/*
 * Maps an integer value to the CameraMode entry whose getValue matches it, and never returns null.
 */
package app.camera;

import java.util.Iterator;

public final class CameraModeLookup {
    // Falls back to USER_INPUT when no entry has the given value.
    public static CameraMode fromValue(int value) {
        Object next;
        // Linear scan of getEntries in declaration order; if two entries share a value, the first
        // one wins.
        Iterator it = CameraMode.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((CameraMode) next).getValue() != value) {
                    continue;
                } else {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        CameraMode cameraMode = (CameraMode) next;
        return cameraMode == null ? CameraMode.USER_INPUT : cameraMode;
    }
}
