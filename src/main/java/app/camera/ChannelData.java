/*
 * Immutable pairing of a ChannelFunction with a channel number, compared by function identity and
 * channel value.
 */
package app.camera;

public final class ChannelData {
    public final int channel;
    public final ChannelFunction function;

    /**
     * Parameter order is function then channel. function is not null-checked, yet hashCode calls
     * function.hashCode(), so hashing needs a non-null function.
     */
    public ChannelData(ChannelFunction function, int channel) {
        this.function = function;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelData)) {
            return false;
        }
        ChannelData channelData = (ChannelData) obj;
        return this.function == channelData.function && this.channel == channelData.channel;
    }

    @Override
    public final int hashCode() {
        // Result is function hash * 31 + channel.
        return Integer.hashCode(this.channel) + (this.function.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.o(new StringBuilder("ChannelData(function=").append(this.function).append(", channel="), this.channel, ')');
    }
}
