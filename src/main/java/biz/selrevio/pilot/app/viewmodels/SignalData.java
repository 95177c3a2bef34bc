/*
 * Holds a signal's strength and quality as ints and compares them by value; hashCode is strength
 * times 31 plus quality, so strength 3 and quality 4 give 97.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class SignalData {
    public final int quality;
    public final int strength;

    /**
     * Takes strength first and quality second, the reverse of the field declarations, and a call
     * site with the two arguments swapped still compiles.
     */
    public SignalData(int strength, int quality) {
        this.strength = strength;
        this.quality = quality;
    }

    public final String toString() {
        int strength = this.strength;
        int quality = this.quality;
        StringBuilder sb = new StringBuilder();
        sb.append("SignalData(strength=");
        sb.append(strength);
        sb.append(", quality=");
        sb.append(quality);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignalData)) {
            return false;
        }
        SignalData signalData = (SignalData) obj;
        if (this.strength != signalData.strength) {
            return false;
        }
        return this.quality == signalData.quality;
    }

    public final int hashCode() {
        return Integer.hashCode(this.quality) + (Integer.hashCode(this.strength) * 31);
    }
}
