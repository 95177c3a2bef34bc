/*
 * Immutable pair of a motor number and a rotation flag; withRotation builds a new instance with
 * the same number and the given flag, leaving the source unchanged.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;

public final class MotorData {
    public final int number;
    public final boolean rotation;

    public MotorData(int number, boolean rotation) {
        this.number = number;
        this.rotation = rotation;
    }

    /**
     * A null motorData throws NullPointerException when number is read.
     */
    public static MotorData withRotation(MotorData motorData, boolean rotation) {
        int number = motorData.number;
        return new MotorData(number, rotation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MotorData(number=");
        sb.append(this.number);
        sb.append(", rotation=");
        return b_2.r(sb, this.rotation, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotorData)) {
            return false;
        }
        MotorData motorData = (MotorData) other;
        if (this.number != motorData.number) {
            return false;
        }
        return this.rotation == motorData.rotation;
    }

    @Override
    public final int hashCode() {
        // Example: number 2 with rotation true gives 2 * 31 + 1 = 63; with rotation false the
        // result is 62.
        int i = Integer.hashCode(this.number) * 31;
        return i + (this.rotation ? 1 : 0);
    }
}
