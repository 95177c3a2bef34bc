/*
 * An immutable value that pairs an aileron channel number with an AileronPosition. It has
 * value-based equality and hashing, a copy that changes only the position, and a constructor that
 * defaults the position to CENTER.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class AileronConfig {
    public final int channel;
    public final AileronPosition position;
    public AileronConfig(int channel, AileronPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.channel = channel;
        this.position = position;
    }

    public final AileronPosition getPosition() {
        return this.position;
    }

    /**
     * Keeps the given config's channel and uses a new position, which must not be null; the source
     * object is left unchanged.
     */
    public static AileronConfig copy(AileronConfig aileronConfig, AileronPosition position) {
        int channel = aileronConfig.channel;
        Intrinsics.checkNotNullParameter(position, "position");
        return new AileronConfig(channel, position);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof AileronConfig)) return false;
            AileronConfig other = (AileronConfig) o;
            if (channel != other.channel) return false;
            // Positions are compared by reference, not with equals.
            return position == other.position;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: channel 2 gives 2 * 31 = 62, plus the position's hash, which covers the same
        // two fields that equals compares.
        return (Integer.hashCode(channel) * 31) + position.hashCode();
    }

    public AileronConfig(int i) {
        this(i, AileronPosition.CENTER);
    }

    @Override
    public final String toString() {
        int i;
        i = channel;
        return "Aileron(channel=" + i + ", position=" + position + ")";
    }
}
