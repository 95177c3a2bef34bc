/*
 * Singleton mode value that makes TtsManager.speak append text to the end of the speech queue.
 */
package biz.selrevio.pilot.common.tts;

import androidx.work.impl.model.f_2;

public final class AddMode extends f_2 {
    public static final AddMode INSTANCE = new AddMode();

    public String toString() {
        return "ADD";
    }

    public int hashCode() {
        return -98942332;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddMode)) return false;
        // Every AddMode equals every other, which matches the constant hashCode.
        return true;
    }
}
