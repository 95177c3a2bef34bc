/*
 * Singleton mode value that TtsManager.speak has no branch for, so it takes the default flush path
 * without calling stop.
 */
package biz.selrevio.pilot.common.tts;

import androidx.work.impl.model.f_2;

public final class NormalMode extends f_2 {
    public static final NormalMode INSTANCE = new NormalMode();

    public String toString() {
        return "NORMAL";
    }

    public int hashCode() {
        return -860616700;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NormalMode)) return false;
        return true;
    }
}
