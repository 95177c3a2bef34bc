/*
 * An UpgradeState that holds a single int progress value with value equality. Two instances are
 * equal exactly when their progress numbers match, and the hash is derived from that number alone.
 */
package biz.selrevio.core.flycontrol.upgrade;

import org.jetbrains.annotations.NotNull;

public final class Programming extends UpgradeState {
    public final int progress;

    public Programming(int i) {
        this.progress = i;
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.activity.b_2.o(new StringBuilder("Programming(progress="), this.progress, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Programming)) return false;
        Programming programming = (Programming) obj;
        // A plain int comparison, so Programming(50) equals any other Programming(50).
        return this.progress == programming.progress;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a progress of 42 hashes to 42.
        return Integer.hashCode(this.progress);
    }
}
