/*
 * Maps an integer value to the CaptureState entry whose getValue matches it, and never returns
 * null.
 */
package app.camera;

import java.util.Iterator;

public final class StatusCodeLookup {
    // Falls back to ERROR when no entry has the given value.
    public static CaptureState fromValue(int value) {
        Object next;
        // Linear scan of getEntries in declaration order; the first entry carrying the value wins,
        // and a scan that runs out sets next to null so the fallback applies.
        Iterator it = CaptureState.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((CaptureState) next).getValue() != value) {
                    continue;
                } else {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        CaptureState captureState = (CaptureState) next;
        return captureState == null ? CaptureState.ERROR : captureState;
    }
}
