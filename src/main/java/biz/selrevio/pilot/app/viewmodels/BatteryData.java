/*
 * Value object carrying one battery reading: voltage and current as floats, charge percentage and
 * consumed current as ints. Equality, hashing and text form all cover the same four fields.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.activity.b_2;

public final class BatteryData {
    public final int capacityPercent;
    public final float current;
    public final int currentConsumed;
    public final float voltage;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryData)) {
            return false;
        }
        BatteryData batteryData = (BatteryData) other;
        // Floats are compared with Float.compare rather than ==. This makes two NaN voltages
        // equal, and treats 0.0f and -0.0f as different.
        return this.capacityPercent == batteryData.capacityPercent && Float.compare(this.voltage, batteryData.voltage) == 0 && Float.compare(this.current, batteryData.current) == 0 && this.currentConsumed == batteryData.currentConsumed;
    }

    @Override
    public final int hashCode() {
        // Starts from capacityPercent times 31, then folds voltage and current in through b_2.c
        // with multiplier 31, and finally adds currentConsumed.
        int hash = Integer.hashCode(this.capacityPercent) * 31;
        hash = b_2.c(this.voltage, hash, 31);
        hash = b_2.c(this.current, hash, 31);
        return Integer.hashCode(this.currentConsumed) + hash;
    }

    @Override
    public final String toString() {
        return b_2.o(new StringBuilder("BatteryData(capacityPercent=").append(this.capacityPercent).append(", voltage=")
                .append(this.voltage).append(", current=").append(this.current).append(", currentConsumed="), this.currentConsumed, ')');
    }

    /**
     * Parameters come in the order voltage, current, capacityPercent, currentConsumed, which
     * differs from the field order. Callers must pass the two floats first.
     */
    public BatteryData(float voltage, float current, int capacityPercent, int currentConsumed) {
        this.capacityPercent = capacityPercent;
        this.voltage = voltage;
        this.current = current;
        this.currentConsumed = currentConsumed;
    }
}
