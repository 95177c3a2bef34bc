/*
 * Immutable set of four integer temperature bounds, a low and a high value for each of a low-gain
 * and a high-gain setting, exposed through getters and compared on all four.
 */
package app.camera;

public final class ThermalTempCaliParameter {
    public final int highGainHighTemp;
    public final int highGainLowTemp;
    public final int lowGainHighTemp;
    public final int lowGainLowTemp;

    /**
     * Argument order is lowGainLowTemp, lowGainHighTemp, highGainLowTemp, highGainHighTemp, so
     * both low-gain values come first. There is no range or ordering check, so a low bound above
     * its high bound is kept as given.
     */
    public ThermalTempCaliParameter(int lowGainLowTemp, int lowGainHighTemp, int highGainLowTemp, int highGainHighTemp) {
        this.lowGainLowTemp = lowGainLowTemp;
        this.lowGainHighTemp = lowGainHighTemp;
        this.highGainLowTemp = highGainLowTemp;
        this.highGainHighTemp = highGainHighTemp;
    }

    public final int getHighGainHighTemp() {
        return this.highGainHighTemp;
    }

    public final int getHighGainLowTemp() {
        return this.highGainLowTemp;
    }

    public final int getLowGainHighTemp() {
        return this.lowGainHighTemp;
    }

    public final int getLowGainLowTemp() {
        return this.lowGainLowTemp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalTempCaliParameter)) {
            return false;
        }
        ThermalTempCaliParameter thermalTempCaliParameter = (ThermalTempCaliParameter) obj;
        // Fields are compared in constructor order, so two instances are equal only when all four
        // integers match exactly.
        return this.lowGainLowTemp == thermalTempCaliParameter.lowGainLowTemp && this.lowGainHighTemp == thermalTempCaliParameter.lowGainHighTemp && this.highGainLowTemp == thermalTempCaliParameter.highGainLowTemp && this.highGainHighTemp == thermalTempCaliParameter.highGainHighTemp;
    }

    @Override
    public final int hashCode() {
        // Covers all four fields, the same ones compared in equals, so equal instances hash alike.
        return Integer.hashCode(this.highGainHighTemp) + androidx.activity.b_2.d(this.highGainLowTemp, androidx.activity.b_2.d(this.lowGainHighTemp, Integer.hashCode(this.lowGainLowTemp) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThermalTempCaliParameter(lowGainLowTemp=");
        sb.append(this.lowGainLowTemp);
        sb.append(", lowGainHighTemp=");
        sb.append(this.lowGainHighTemp);
        sb.append(", highGainLowTemp=");
        sb.append(this.highGainLowTemp);
        sb.append(", highGainHighTemp=");
        return androidx.activity.b_2.o(sb, this.highGainHighTemp, ')');
    }
}
