/*
 * Immutable summary of a smart battery: current charge, the recommendRtl and forceRtl percentages
 * and remaining flight time. It has a masked copy helper and compares, hashes and prints by its
 * values.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

public final class SmartDroneBatteryInfo {
    public final int currentBattery;
    public final float forceRtlPercent;
    public final float recommendRtlPercent;
    public final int remainingFlightTime;

    /**
     * The arguments come in a different order from the fields: both percentages first, then
     * currentBattery, then remainingFlightTime.
     */
    public SmartDroneBatteryInfo(float recommendRtl, float forceRtl, int currentBattery, int remainingFlightTime) {
        this.currentBattery = currentBattery;
        this.recommendRtlPercent = recommendRtl;
        this.forceRtlPercent = forceRtl;
        this.remainingFlightTime = remainingFlightTime;
    }

    // Copies the given info; each set bit of the mask takes the value from the source instead of the argument.
    public static SmartDroneBatteryInfo copy$default(SmartDroneBatteryInfo smartDroneBatteryInfo, int currentBattery, float recommendRtl, float forceRtl, int remainingFlightTime, int mask) {
        // Mask bits: 1 currentBattery, 2 recommendRtl, 4 forceRtl, 8 remainingFlightTime. For
        // example, mask 13 (1 | 4 | 8) takes everything from the source except recommendRtl, which
        // comes from the argument.
        if ((mask & 1) != 0) {
            currentBattery = smartDroneBatteryInfo.currentBattery;
        }
        if ((mask & 2) != 0) {
            recommendRtl = smartDroneBatteryInfo.recommendRtlPercent;
        }
        if ((mask & 4) != 0) {
            forceRtl = smartDroneBatteryInfo.forceRtlPercent;
        }
        if ((mask & 8) != 0) {
            remainingFlightTime = smartDroneBatteryInfo.remainingFlightTime;
        }
        // Arguments are reordered here to match the constructor, which takes the percentages
        // first.
        return new SmartDroneBatteryInfo(recommendRtl, forceRtl, currentBattery, remainingFlightTime);
    }

    @Override
    public final int hashCode() {
        // currentBattery's hash times 31 starts the chain, the two percentages are passed in next,
        // and remainingFlightTime is added last without the factor 31.
        return Integer.hashCode(this.remainingFlightTime) + androidx.activity.b_2.c(this.forceRtlPercent, androidx.activity.b_2.c(this.recommendRtlPercent, Integer.hashCode(this.currentBattery) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in the order currentBattery, recommendRtlPercent, forceRtlPercent,
        // remainingFlightTime.
        sb.append("SIYISmartDroneBatteryInfo(currentBattery=");
        sb.append(this.currentBattery);
        sb.append(", recommendRtlPercent=");
        sb.append(this.recommendRtlPercent);
        sb.append(", forceRtlPercent=");
        sb.append(this.forceRtlPercent);
        sb.append(", remainingFlightTime=");
        return androidx.activity.b_2.o(sb, this.remainingFlightTime, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartDroneBatteryInfo)) {
            return false;
        }
        SmartDroneBatteryInfo smartDroneBatteryInfo = (SmartDroneBatteryInfo) other;
        if (this.currentBattery != smartDroneBatteryInfo.currentBattery) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(this.recommendRtlPercent, smartDroneBatteryInfo.recommendRtlPercent) != 0) {
            return false;
        }
        if (Float.compare(this.forceRtlPercent, smartDroneBatteryInfo.forceRtlPercent) != 0) {
            return false;
        }
        if (this.remainingFlightTime != smartDroneBatteryInfo.remainingFlightTime) {
            return false;
        }
        return true;
    }
}
