/*
 * Maps an integer value to the CameraLensType2 entry whose getValue matches it, and never returns
 * null.
 */
package app.camera;

import java.util.Iterator;

public final class LensTypeLookup {
    // Falls back to FIXED_FOCUS when no entry has the given value.
    public static CameraLensType2 fromValue(int value) {
        Object next;
        // Linear scan of getEntries in declaration order; the first entry with the value wins, so
        // a duplicated value never yields a later entry.
        Iterator it = CameraLensType2.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((CameraLensType2) next).getValue() != value) {
                    continue;
                } else {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        CameraLensType2 cameraLensType2 = (CameraLensType2) next;
        return cameraLensType2 == null ? CameraLensType2.FIXED_FOCUS : cameraLensType2;
    }
}
