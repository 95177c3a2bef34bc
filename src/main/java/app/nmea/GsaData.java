/*
 * Holds one GSA report: a required mode string, a nullable type, three nullable dilution values
 * and a list of satellite PRN numbers. The constructor checks only mode for null. equals, hashCode
 * and toString cover all six fields, and the list is compared by its own equals.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.m1_2;

import java.util.ArrayList;
import java.util.List;

public final class GsaData {
    /**
     * 定位模式
     */
    public final String mode;
    /**
     * 定位类型
     */
    public final Integer type;
    /**
     * 卫星PRN号数组
     */
    public final List<Integer> prnList;
    /**
     * PDOP位置精度因子
     */
    public final Float pdop;
    /**
     * HDOP水平精度因子
     */
    public final Float hdop;
    /**
     * VDOP垂直精度因子
     */
    public final Float vdop;

    @Override
    public final String toString() {
        return "GSAData(mode=" + this.mode + ", type=" + this.type + ", prnList=" + this.prnList + ", pdop=" + this.pdop + ", hdop=" + this.hdop + ", vdop=" + this.vdop + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from the hash of mode; a null type adds 0.
        int hashCode = ((this.mode.hashCode() * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31;
        int f = m1_2.f(this.prnList, hashCode, 31);
        return ((((f + (this.pdop == null ? 0 : this.pdop.hashCode())) * 31) + (this.hdop == null ? 0 : this.hdop.hashCode())) * 31) + (this.vdop != null ? this.vdop.hashCode() :  0);
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up in equals, hashCode and toString.
     */
    public GsaData(String mode, Integer type, ArrayList<Integer> prnList, Float pdop, Float hdop, Float vdop) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.type = type;
        this.prnList = prnList;
        this.pdop = pdop;
        this.hdop = hdop;
        this.vdop = vdop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GsaData)) {
            return false;
        }
        GsaData gsaData = (GsaData) obj;
        if (!Intrinsics.areEqual(this.mode, gsaData.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, gsaData.type)) {
            return false;
        }
        // List equality goes element by element in order, so the same PRNs in a different order
        // make two objects unequal.
        if (!Intrinsics.areEqual(this.prnList, gsaData.prnList)) {
            return false;
        }
        // Float.equals applies: NaN matches NaN, and 0.0f does not match -0.0f.
        if (!Intrinsics.areEqual(this.pdop, gsaData.pdop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdop, gsaData.hdop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vdop, gsaData.vdop)) {
            return false;
        }
        return true;
    }
}
