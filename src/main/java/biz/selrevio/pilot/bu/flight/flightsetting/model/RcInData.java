/*
 * Immutable pairing of a channel number with an RcInOption, compared and hashed on both fields.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import messages.RcInOption;

import kotlin.jvm.internal.Intrinsics;

public final class RcInData {
    public final int channel;
    public final RcInOption option;

    /**
     * option is not checked for null; equals still handles a null option, but hashCode then throws
     * NullPointerException.
     */
    public RcInData(int channel, RcInOption option) {
        this.channel = channel;
        this.option = option;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RcInData)) {
            return false;
        }
        RcInData rcInData = (RcInData) other;
        if (this.channel != rcInData.channel) {
            return false;
        }
        return Intrinsics.areEqual(this.option, rcInData.option);
    }

    @Override
    public final int hashCode() {
        // Example: channel 3 gives 93 plus option.hashCode().
        return this.option.hashCode() + (Integer.hashCode(this.channel) * 31);
    }

    @Override
    public final String toString() {
        return "RcInData(channel=" + this.channel + ", option=" + this.option + ")";
    }
}
