/*
 * Immutable snapshot of an SD card's state, type, total capacity and available capacity. status
 * and type must be non-null, and equality, hashing and text form use all four fields.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class SDCardInfo {
    public final float availableCapacity;
    public final SdCardState status;
    /**
     * Capacities are floats with no unit set here and no check that available stays within total.
     */
    public final float totalCapacity;
    public final SdCardType type;

    /**
     * Constructor order is status, type, total, then available, so swapping the two float
     * arguments compiles but inverts them.
     */
    public SDCardInfo(SdCardState status, SdCardType type, float totalCapacity, float availableCapacity) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(type, "type");
        this.status = status;
        this.type = type;
        this.totalCapacity = totalCapacity;
        this.availableCapacity = availableCapacity;
    }

    public final float getAvailableCapacity() {
        return this.availableCapacity;
    }

    public final SdCardState getStatus() {
        return this.status;
    }

    public final float getTotalCapacity() {
        return this.totalCapacity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SDCardInfo)) {
            return false;
        }
        SDCardInfo other = (SDCardInfo) obj;
        // Capacities use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, while the
        // two enum fields compare by identity.
        return this.status == other.status && this.type == other.type && Float.compare(this.totalCapacity, other.totalCapacity) == 0 && Float.compare(this.availableCapacity, other.availableCapacity) == 0;
    }

    @Override
    public final int hashCode() {
        // Covers status, type and both capacities, the same fields that equals compares.
        return Float.hashCode(this.availableCapacity) + androidx.activity.b_2.c(this.totalCapacity, (this.type.hashCode() + (this.status.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SDCardInfo(status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", totalCapacity=");
        sb.append(this.totalCapacity);
        sb.append(", availableCapacity=");
        return androidx.activity.b_2.n(sb, this.availableCapacity, ')');
    }
}
