/*
 * Maps an integer value to the CaptureMode entry whose getValue matches it, scanning getEntries in
 * declaration order.
 */
package app.camera;

import java.util.Iterator;

public final class NullableValueLookup {
    // Returns null when no entry has the given value.
    public static CaptureMode fromValue(int value) {
        Object next;
        Iterator it = CaptureMode.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((CaptureMode) next).getValue() == value) {
                break;
            }
        }
        // If values repeat, the first match in declaration order wins.
        return (CaptureMode) next;
    }
}
