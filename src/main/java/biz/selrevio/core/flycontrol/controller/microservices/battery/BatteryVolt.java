/*
 * Pairs one cell's voltage with its number, and compares, hashes and prints by those two values.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

public final class BatteryVolt {
    public final int number;
    public final float volt;

    public BatteryVolt(float volt, int number) {
        this.volt = volt;
        this.number = number;
    }

    @Override
    public final int hashCode() {
        // For example, volt 0.0f with number 3 hashes to 0 * 31 + 3 = 3.
        int voltVal = Float.hashCode(this.volt) * 31;
        return Integer.hashCode(this.number) + voltVal;
    }

    public final float getVolt() {
        return this.volt;
    }

    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BatteryVolt(volt=");
        sb.append(this.volt);
        sb.append(", number=");
        // The helper receives the builder, the number and the closing parenthesis to finish the
        // text.
        return androidx.activity.b_2.o(sb, this.number, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryVolt)) {
            return false;
        }
        BatteryVolt other = (BatteryVolt) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f distinct from -0.0f.
        if (Float.compare(this.volt, other.volt) != 0) {
            return false;
        }
        if (this.number != other.number) {
            return false;
        }
        return true;
    }
}
