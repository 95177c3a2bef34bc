/*
 * Immutable state for one RC channel: number, title, min, max, trim and current values plus start
 * and end values, built only through the mask constructor and compared field by field.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;
import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class RcChannelData {
    public final int channel;
    public final int currentProgress;
    public final int endProgress;
    public final int maxProgress;
    public final int minProgress;
    public final int startProgress;
    public final String title;
    public final int trim;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RcChannelData)) {
            return false;
        }
        RcChannelData rcChannelData = (RcChannelData) other;
        // Comparison order is channel, title, min, max, trim, current, start, end; the first
        // mismatch returns false.
        if (this.channel != rcChannelData.channel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, rcChannelData.title)) {
            return false;
        }
        if (this.minProgress != rcChannelData.minProgress) {
            return false;
        }
        if (this.maxProgress != rcChannelData.maxProgress) {
            return false;
        }
        if (this.trim != rcChannelData.trim) {
            return false;
        }
        if (this.currentProgress != rcChannelData.currentProgress) {
            return false;
        }
        if (this.startProgress != rcChannelData.startProgress) {
            return false;
        }
        return this.endProgress == rcChannelData.endProgress;
    }

    @Override
    public final int hashCode() {
        // Seeded with Integer.hashCode(channel) * 31 and ending with
        // Integer.hashCode(endProgress), it covers all eight fields, including the start and end
        // values set only by the mask.
        return Integer.hashCode(this.endProgress) + b_2.d(this.startProgress, b_2.d(this.currentProgress, b_2.d(this.trim, b_2.d(this.maxProgress, b_2.d(this.minProgress, m1_2.e(this.title, Integer.hashCode(this.channel) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RcChannelData(channel=");
        sb.append(this.channel);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", minProgress=");
        sb.append(this.minProgress);
        sb.append(", maxProgress=");
        sb.append(this.maxProgress);
        sb.append(", trim=");
        sb.append(this.trim);
        sb.append(", currentProgress=");
        sb.append(this.currentProgress);
        sb.append(", startProgress=");
        sb.append(this.startProgress);
        sb.append(", endProgress=");
        return b_2.o(sb, this.endProgress, ')');
    }

    // mask 中置位的参数取默认值
    public RcChannelData(int channel, String title, int minProgress, int maxProgress, int trim, int currentProgress, int mask) {
        if ((mask & 1) != 0) {
            channel = 0;
        }
        if ((mask & 2) != 0) {
            title = "";
        }
        // The null check follows the defaulting, so a null title passes when bit 2 is set.
        Intrinsics.checkNotNullParameter(title, "title");
        this.channel = channel;
        this.title = title;
        this.minProgress = (mask & 4) != 0 ? 3000 : minProgress;
        this.maxProgress = (mask & 8) != 0 ? 0 : maxProgress;
        this.trim = (mask & 16) != 0 ? 1500 : trim;
        this.currentProgress = (mask & 0x20) != 0 ? 1500 : currentProgress;
        // startProgress and endProgress have no parameters: they are 1000 and 2000 only when bits
        // 64 and 128 are set and 0 otherwise, so mask 0xFF gives channel 0, title "", then 3000,
        // 0, 1500, 1500, 1000, 2000.
        this.startProgress = (mask & 64) != 0 ? 1000 : 0;
        this.endProgress = (mask & 128) != 0 ? 2000 : 0;
    }
}
