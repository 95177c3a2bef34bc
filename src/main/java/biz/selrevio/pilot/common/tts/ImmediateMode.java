/*
 * Singleton mode value that makes TtsManager.speak stop current speech and flush the queue before
 * speaking.
 */
package biz.selrevio.pilot.common.tts;

import androidx.work.impl.model.f_2;

public final class ImmediateMode extends f_2 {
    public static final ImmediateMode INSTANCE = new ImmediateMode();

    public String toString() {
        return "IMMEDIATE";
    }

    public int hashCode() {
        return -1084473516;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImmediateMode)) return false;
        return true;
    }
}
