/*
 * Immutable speech request that holds the text to speak, a priority and an insert mode. copy
 * rebuilds an item with mask bits choosing which fields come from the original. The mask
 * constructor puts in defaults for the priority and the mode. Both paths end in the main
 * constructor, which rejects null for every field.
 */
package alarm.alert;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TtsItem {
    public final InsertMode playMode;
    public final Priority priority;
    public final String text;

    /**
     * Bit 1 keeps the original text, bit 2 the original priority and bit 4 the original mode; with
     * bit 2 or bit 4 clear, the matching argument is used. For example, mask 5 keeps the text and
     * the mode and takes the priority argument.
     */
    public static TtsItem copy(TtsItem ttsItem, Priority priority, InsertMode insertMode, int mask) {
        String text;
        if ((mask & 1) != 0) {
            text = ttsItem.text;
        } else {
            text = null;
        }
        if ((mask & 2) != 0) {
            priority = ttsItem.priority;
        }
        if ((mask & 4) != 0) {
            insertMode = ttsItem.playMode;
        }
        Objects.requireNonNull(ttsItem);
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(insertMode, "playMode");
        return new TtsItem(text, priority, insertMode);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsItem)) {
            return false;
        }
        TtsItem ttsItem = (TtsItem) obj;
        if (!Intrinsics.areEqual(this.text, ttsItem.text) || this.priority != ttsItem.priority || this.playMode != ttsItem.playMode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds text, priority and playMode with multiplier 31, in the same field order that
        // equals compares.
        return this.playMode.hashCode() + ((this.priority.hashCode() + (this.text.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TtsItem(text=");
        sb.append(this.text);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", playMode=");
        sb.append(this.playMode);
        sb.append(')');
        return sb.toString();
    }

    public TtsItem(String text, Priority priority, InsertMode playMode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(playMode, "playMode");
        this.text = text;
        this.priority = priority;
        this.playMode = playMode;
    }

    public TtsItem(String text, Priority priority, int mask) {
        // Bit 2 replaces the priority argument with LOW and bit 4 sets the mode to REPLACE; for
        // example, mask 6 gives a LOW, REPLACE item with the given text.
        this(text, (mask & 2) != 0 ? Priority.LOW : priority, (mask & 4) != 0 ? InsertMode.REPLACE : null);
    }
}
