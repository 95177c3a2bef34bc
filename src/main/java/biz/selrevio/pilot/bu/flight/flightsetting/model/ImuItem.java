/*
 * Immutable sample of four raw shorts, xacc, yacc, zacc and temperature, each in -32768..32767 and
 * stored without scaling, compared and hashed field by field.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;

import hashing.HashCodes;

public final class ImuItem {
    public final short temperature;
    public final short xacc;
    public final short yacc;
    public final short zacc;

    /**
     * Argument order is xacc, yacc, zacc, then temperature, matching equals and toString but not
     * the field declarations, which list temperature first.
     */
    public ImuItem(short xacc, short yacc, short zacc, short temperature) {
        this.xacc = xacc;
        this.yacc = yacc;
        this.zacc = zacc;
        this.temperature = temperature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImuItem)) {
            return false;
        }
        ImuItem imuItem = (ImuItem) other;
        if (this.xacc != imuItem.xacc) {
            return false;
        }
        if (this.yacc != imuItem.yacc) {
            return false;
        }
        if (this.zacc != imuItem.zacc) {
            return false;
        }
        return this.temperature == imuItem.temperature;
    }

    @Override
    public final int hashCode() {
        // Seeded with Short.hashCode(xacc) * 31; Short.hashCode returns the value itself, so xacc
        // = 2 seeds 62, and temperature is added last.
        return Short.hashCode(this.temperature) + HashCodes.addShortHash(this.zacc, HashCodes.addShortHash(this.yacc, Short.hashCode(this.xacc) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImuItem(xacc=");
        sb.append(this.xacc);
        sb.append(", yacc=");
        sb.append(this.yacc);
        sb.append(", zacc=");
        sb.append(this.zacc);
        sb.append(", temperature=");
        return b_2.o(sb, this.temperature, ')');
    }
}
