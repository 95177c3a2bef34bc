/*
 * Scans the ControlGesture entries in declared order and returns the first whose value matches, or
 * null when none does.
 */
package app.camera;

public final class CodecTypeLookup {
    public static ControlGesture entries(int value) {
        for (ControlGesture item : ControlGesture.getEntries()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return null;
    }
}
