/*
 * Pairs a MAVLink ParamValue with a proposed newValue and three pieces of state, checked,
 * writeStatus and readOnly, which stay mutable after construction; equality and hashing include
 * them.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;

import com.divpundir.mavlink.definitions.common.ParamValue;

import kotlin.jvm.internal.Intrinsics;

public final class ParamCompareItem {
    public boolean checked;
    public boolean readOnly;
    public final ParamValue paramValue;
    public final float newValue;
    public Boolean writeStatus;

    // mask 中置位的参数取默认值
    public ParamCompareItem(ParamValue paramValue, float newValue, boolean checked, Boolean writeStatus, int mask) {
        // Bit 4 forces checked to true and bit 8 forces writeStatus to null, other bits are
        // ignored, and readOnly is always false: mask 12 with checked false and writeStatus TRUE
        // yields checked true and writeStatus null.
        this(paramValue, newValue, (mask & 4) != 0 ? true : checked, (mask & 8) != 0 ? null : writeStatus, false);
    }

    public ParamCompareItem(ParamValue paramValue, float newValue, boolean checked, Boolean writeStatus, boolean readOnly) {
        // paramValue is the only argument checked for null; writeStatus may be null.
        Intrinsics.checkNotNullParameter(paramValue, "paramValue");
        this.paramValue = paramValue;
        this.newValue = newValue;
        this.checked = checked;
        this.writeStatus = writeStatus;
        this.readOnly = readOnly;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParamCompareItem)) {
            return false;
        }
        ParamCompareItem paramCompareItem = (ParamCompareItem) other;
        if (!Intrinsics.areEqual(this.paramValue, paramCompareItem.paramValue)) {
            return false;
        }
        if (Float.compare(this.newValue, paramCompareItem.newValue) != 0) {
            return false;
        }
        if (this.checked != paramCompareItem.checked) {
            return false;
        }
        // writeStatus is compared with null-safe Intrinsics.areEqual, so two null statuses match.
        if (!Intrinsics.areEqual(this.writeStatus, paramCompareItem.writeStatus)) {
            return false;
        }
        return this.readOnly == paramCompareItem.readOnly;
    }

    @Override
    public final int hashCode() {
        int c = b_2.c(this.newValue, this.paramValue.hashCode() * 31, 31);
        int i = this.checked ? 1 : 0;
        int i2 = (c + i) * 31;
        Boolean bool = this.writeStatus;
        // A null writeStatus adds 0, otherwise Boolean.hashCode gives 1231 for true or 1237 for
        // false: with c = 10, checked true, writeStatus TRUE and readOnly false the result is ((10
        // + 1) * 31 + 1231) * 31 = 48732.
        int hashCode = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        return hashCode + (this.readOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParamCompareItem(paramValue=");
        sb.append(this.paramValue);
        sb.append(", newValue=");
        sb.append(this.newValue);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", writeStatus=");
        sb.append(this.writeStatus);
        sb.append(", readOnly=");
        return b_2.r(sb, this.readOnly, ')');
    }
}
