/*
 * Maps a numeric value to a PresetMoveStatus by linear search and returns UNKNOWN when nothing
 * matches.
 */
package app.camera;

import java.util.Iterator;

/**
 * Looks up a preset move status by its value, falling back to UNKNOWN.
 */
public final class EnumValueFinder {
    public static PresetMoveStatus entries(int value) {
        Object notNullElement;
        Iterator<?> it = PresetMoveStatus.getEntries().iterator();
        do {
            // Reset before each check so that, when the iterator runs out, the result stays null
            // and the UNKNOWN fallback applies. If several entries share the value, the first in
            // declared order wins.
            notNullElement = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((PresetMoveStatus) next).getValue() == value) {
                notNullElement = next;
                break;
            }
        } while(true);
        PresetMoveStatus calibState = (PresetMoveStatus) notNullElement;
        return calibState == null ? PresetMoveStatus.UNKNOWN : calibState;
    }
}
