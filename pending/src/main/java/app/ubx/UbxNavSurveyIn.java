/*
 * Parses a fixed-layout binary survey-in report into sixteen final fields and turns its mean ECEF
 * position into rounded latitude, longitude and altitude. The constructor reads each field at a
 * fixed byte offset. getLatLonAlt joins each axis's centimetre value with its high-precision byte
 * and passes the result to MathUtil.ecefToGeodetic. equals, hashCode and toString all walk the
 * sixteen fields in declaration order.
 */
package app.ubx;

import androidx.compose.foundation.text.m1_2;
import androidx.fragment.app.u_2;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import components.ButtonComponents;

import app.util.MathUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.t_2;

import org.slf4j.helpers.g_2;

import ranges.PortRange;

import support.DataClassSupport;

import util.LangUtils;

public final class UbxNavSurveyIn {
    public final byte version;// 消息版本
    public final List<Byte> reserved1;
    public final int iTOW;
    public final int dur;
    public final int meanX; //平均估计的 ECEF X 坐标
    public final int meanY;//平均估计的 ECEF Y 坐标
    public final int meanZ;//平均估计的 ECEF Z 坐标
    public final byte meanXHP; //平均估计的 ECEF X 坐标高精度分量
    public final byte meanYHP; //平均估计的 ECEF Y 坐标高精度分量
    public final byte meanZHP; //平均估计的 ECEF Z 坐标高精度分量
    public final byte reserved2; //预留
    public final int meanAcc; //平均估计的精度
    public final int obs; //此定位过程观察到的此评估的定位数量
    public final byte valid;
    public final byte active;
    public final List<Byte> reserved3;

    /**
     * Offsets follow declaration order: version at 0, reserved1 over 1 to 3, four-byte fields at
     * 4, 8, 12, 16, 20, 28 and 32, single bytes at 24 to 27, 36 and 37, and reserved3 over 38 to
     * 39. Because bytes[37] is indexed directly, an array shorter than 38 bytes makes construction
     * fail.
     */
    public UbxNavSurveyIn(byte[] bytes) {
        this.version = bytes[0];
        this.reserved1 = t_2.t2(bytes, new PortRange(1, 3, 1));
        this.iTOW = g_2.q0(4, bytes);
        this.dur = g_2.q0(8, bytes);
        this.meanX = g_2.p0(12, bytes);
        this.meanY = g_2.p0(16, bytes);
        this.meanZ = g_2.p0(20, bytes);
        this.meanXHP = bytes[24];
        this.meanYHP = bytes[25];
        this.meanZHP = bytes[26];
        this.reserved2 = bytes[27];
        this.meanAcc = g_2.q0(28, bytes);
        this.obs = g_2.q0(32, bytes);
        this.valid = bytes[36];
        this.active = bytes[37];
        this.reserved3 = t_2.t2(bytes, new PortRange(38, 39, 1));
    }

    public final List<Double> getLatLonAlt() {
        // Mean position in metres: centimetre part plus the 0.1 mm high-precision part.
        double meanX = this.meanX / 100.0 + this.meanXHP * 0.0001;
        // Y and Z follow the same rule as X; for example meanX = 123456789 with meanXHP = -5 gives
        // 1234567.89 - 0.0005 = 1234567.8895 m.
        double meanY = this.meanY / 100.0 + this.meanYHP * 0.0001;
        double meanZ = this.meanZ / 100.0 + this.meanZHP * 0.0001;
        // The three metre values are boxed into a list and copied back out in the list's iteration
        // order, so ecef is a plain double array for ecefToGeodetic.
        Collection collection = ButtonComponents.listOf(new Double[]{meanX, meanY, meanZ});
        double[] ecef = new double[collection.size()];
        Iterator iterator = collection.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ecef[index] = ((Number) iterator.next()).doubleValue();
            index++;
        }
        double[] dArr = MathUtil.ecefToGeodetic(ecef);
        // The first two results are scaled by 180/π into degrees and rounded to 8 decimals with
        // Math.rint, which breaks ties to even; for example 0.5 radians becomes 28.64788976.
        double latitude = Math.rint(dArr[0] * 57.29577951308232 * 1E08) / 1E08;
        double longitude = Math.rint(dArr[1] * 57.29577951308232 * 1E08) / 1E08;
        // Altitude is not scaled, only rounded to 3 decimals, so 45.67849 becomes 45.678.
        double altitude = Math.rint(dArr[2] * 1000.0) / 1000.0;
        return ButtonComponents.listOf(new Double[]{latitude, longitude, altitude});
    }

    /**
     * Returns true on the same reference. Otherwise it compares every field, primitives with !=
     * and the two reserved lists through LangUtils.areEqual, and returns false at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UbxNavSurveyIn)) {
            return false;
        }
        UbxNavSurveyIn surveyIn = (UbxNavSurveyIn) other;
        if (this.version != surveyIn.version) {
            return false;
        }
        if (!LangUtils.areEqual(this.reserved1, surveyIn.reserved1)) {
            return false;
        }
        if (this.iTOW != surveyIn.iTOW) {
            return false;
        }
        if (this.dur != surveyIn.dur) {
            return false;
        }
        if (this.meanX != surveyIn.meanX) {
            return false;
        }
        if (this.meanY != surveyIn.meanY) {
            return false;
        }
        if (this.meanZ != surveyIn.meanZ) {
            return false;
        }
        if (this.meanXHP != surveyIn.meanXHP) {
            return false;
        }
        if (this.meanYHP != surveyIn.meanYHP) {
            return false;
        }
        if (this.meanZHP != surveyIn.meanZHP) {
            return false;
        }
        if (this.reserved2 != surveyIn.reserved2) {
            return false;
        }
        if (this.meanAcc != surveyIn.meanAcc) {
            return false;
        }
        if (this.obs != surveyIn.obs) {
            return false;
        }
        if (this.valid != surveyIn.valid) {
            return false;
        }
        if (this.active != surveyIn.active) {
            return false;
        }
        if (!LangUtils.areEqual(this.reserved3, surveyIn.reserved3)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from version's hash times 31 and threads the running result through one helper call
     * per field in the same order as equals. reserved3's hashCode is added last with no further
     * multiply.
     */
    @Override
    public final int hashCode() {
        int result = Byte.hashCode(this.version) * 31;
        result = m1_2.f(this.reserved1, result, 31);
        result = androidx.activity.b_2.d(this.iTOW, result, 31);
        result = androidx.activity.b_2.d(this.dur, result, 31);
        result = androidx.activity.b_2.d(this.meanX, result, 31);
        result = androidx.activity.b_2.d(this.meanY, result, 31);
        result = androidx.activity.b_2.d(this.meanZ, result, 31);
        result = DataClassSupport.hashByte(this.meanXHP, result, 31);
        result = DataClassSupport.hashByte(this.meanYHP, result, 31);
        result = DataClassSupport.hashByte(this.meanZHP, result, 31);
        result = DataClassSupport.hashByte(this.reserved2, result, 31);
        result = androidx.activity.b_2.d(this.meanAcc, result, 31);
        result = androidx.activity.b_2.d(this.obs, result, 31);
        result = DataClassSupport.hashByte(this.valid, result, 31);
        result = DataClassSupport.hashByte(this.active, result, 31);
        return this.reserved3.hashCode() + result;
    }

    /**
     * Builds text of the form UbxNavSurveyIn(version=..., reserved1=..., ..., reserved3=...) with
     * labels in declaration order; ')' is passed to the final call to close it.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UbxNavSurveyIn(version=");
        DataClassSupport.appendByte(this.version, builder, ", reserved1=");
        builder.append(this.reserved1);
        builder.append(", iTOW=");
        u_2.k(this.iTOW, builder, ", dur=");
        u_2.k(this.dur, builder, ", meanX=");
        builder.append(this.meanX);
        builder.append(", meanY=");
        builder.append(this.meanY);
        builder.append(", meanZ=");
        builder.append(this.meanZ);
        builder.append(", meanXHP=");
        builder.append(this.meanXHP);
        builder.append(", meanYHP=");
        builder.append(this.meanYHP);
        builder.append(", meanZHP=");
        builder.append(this.meanZHP);
        builder.append(", reserved2=");
        DataClassSupport.appendByte(this.reserved2, builder, ", meanAcc=");
        u_2.k(this.meanAcc, builder, ", obs=");
        u_2.k(this.obs, builder, ", valid=");
        DataClassSupport.appendByte(this.valid, builder, ", active=");
        DataClassSupport.appendByte(this.active, builder, ", reserved3=");
        return ViewModelUtilsKt.appendClosing(builder, this.reserved3, ')');
    }
}
