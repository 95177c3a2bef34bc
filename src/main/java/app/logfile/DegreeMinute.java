/*
 * Holds an angle as whole degrees plus fractional minutes, with value equality and a text form
 * made of the degrees, a degree sign, the minutes and a prime sign.
 */
package app.logfile;

import androidx.fragment.app.u_2;

public final class DegreeMinute {

    public final int degrees;

    public final double minutes;

    public DegreeMinute(int degrees, double minutes) {
        this.degrees = degrees;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof DegreeMinute)) {
                return false;
            }

            DegreeMinute that = (DegreeMinute)other;
            if (this.degrees != that.degrees) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which ==
            // would not do.
            return Double.compare(this.minutes, that.minutes) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // For example, degrees 5 and minutes 0.0 give 5 * 31 + 0 = 155.
        return (Integer.hashCode(this.degrees) * 31) + Double.hashCode(this.minutes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.degrees);
        sb.append('\u00B0');
        u_2.y(new Object[]{this.minutes}, 1, "%.3f", "format(...)", sb);
        sb.append('\u2032');
        return sb.toString();
    }
}
