package messages;

import java.util.Iterator;

public final class ValueLookup {
    // Returns the entry with the given value, or null when none matches.
    public static final ValueCode fromValue(int value) {
        Object match;
        Iterator iterator = ValueCode.getEntries().iterator();

        // Linear scan in entry order, so the first entry with a matching value wins.
        while(iterator.hasNext()) {
            Object entry = iterator.next();
            if (((ValueCode)entry).getValue() == value) {
                match = entry;
                return (ValueCode)match;
            }
        }

        match = null;
        return (ValueCode)match;
    }
}
