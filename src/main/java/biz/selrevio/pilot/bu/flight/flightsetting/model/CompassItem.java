/*
 * Immutable value of an id, a progress float and an isOk flag, with equals, hashCode and toString
 * over all three fields.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class CompassItem {
    public final String id;
    public final boolean isOk;
    public final float progress;

    public CompassItem(String id, float progress, boolean isOk) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.progress = progress;
        this.isOk = isOk;
    }

    // mask 中置位的参数取默认值
    public CompassItem(float progress, int mask) {
        // Bit 2 forces progress to 0.0f, and isOk is always false here; mask 3 gives
        // CompassItem("", 0.0f, false).
        this((mask & 1) != 0 ? "" : null, (mask & 2) != 0 ? 0.0f : progress, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompassItem)) {
            return false;
        }
        CompassItem compassItem = (CompassItem) other;
        if (!Intrinsics.areEqual(this.id, compassItem.id)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.progress, compassItem.progress) != 0) {
            return false;
        }
        return this.isOk == compassItem.isOk;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal items hash alike; isOk
        // adds 1 or 0 at the end.
        int i = b_2.c(this.progress, this.id.hashCode() * 31, 31);
        int i3 = this.isOk ? 1 : 0;
        return i + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompassItem(id=");
        sb.append(this.id);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", isOk=");
        return b_2.r(sb, this.isOk, ')');
    }
}
