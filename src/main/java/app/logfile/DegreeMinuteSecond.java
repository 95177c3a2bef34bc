/*
 * Holds an angle as whole degrees, whole minutes and fractional seconds. Instances are compared
 * field by field and printed as the degrees, a degree sign, the minutes, a prime sign, the seconds
 * and a double-prime sign.
 */
package app.logfile;

import androidx.activity.b_2;
import androidx.fragment.app.u_2;

public final class DegreeMinuteSecond {

    public final int degrees;

    public final int minutes;

    public final double seconds;

    public DegreeMinuteSecond(int degrees, int minutes, double seconds) {
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof DegreeMinuteSecond)) {
                return false;
            }

            DegreeMinuteSecond that = (DegreeMinuteSecond)other;
            if (this.degrees != that.degrees) {
                return false;
            }

            if (this.minutes != that.minutes) {
                return false;
            }
            // Seconds use Double.compare, so NaN matches NaN and 0.0 does not match -0.0, in line
            // with Double.hashCode in hashCode.
            return Double.compare(this.seconds, that.seconds) == 0;
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.degrees) * 31;
        int combined = b_2.d(this.minutes, hash, 31);
        return Double.hashCode(this.seconds) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.degrees);
        sb.append('\u00B0');
        // Minutes are an int here, so they print without decimals, for example 12.
        sb.append(this.minutes);
        sb.append('\u2032');
        u_2.y(new Object[]{this.seconds}, 1, "%.3f", "format(...)", sb);
        sb.append('\u2033');
        return sb.toString();
    }
}
