/*
 * Maps a raw integer to its CalibrationStateCollector entry by a linear scan of getEntries. Each
 * lookup costs one pass over the entries, and when two entries share a value the earlier one wins.
 */
package messages;

import java.util.Iterator;

public final class UavCanNodeTypeLookup {
    // Returns the entry with the given value, or Default when none matches.
    public static final CalibrationStateCollector fromValue(int value) {
        Iterator iterator = CalibrationStateCollector.getEntries().iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                Object entry = iterator.next();
                if (((CalibrationStateCollector)entry).getValue_pVg5ArA() != value) {
                    continue;
                }

                match = entry;
                break;
            }

            // Reached only when the iterator runs out without a match; the null is replaced by
            // Default below.
            match = null;
            break;
        }

        CalibrationStateCollector found = (CalibrationStateCollector)match;
        if (found == null) {
            found = CalibrationStateCollector.Default;
        }

        return found;
    }
}
