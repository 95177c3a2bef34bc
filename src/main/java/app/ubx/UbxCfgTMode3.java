/*
 * Holds a configuration message as fourteen fields and writes it as a 40-byte little-endian
 * payload. The constructor zeroes every ecef field, fixedPosAcc, version and the reserved bytes,
 * and takes svinMinDur, svinAccLimit, flags and reserved3 from its arguments or from defaults
 * chosen by a mask. toBytes writes each field at a fixed offset. flags is the only non-final
 * field, so it can be changed before toBytes is called. equals, hashCode and toString cover all
 * fourteen fields.
 */
package app.ubx;

import androidx.fragment.app.u_2;

import androidx.compose.foundation.text.m1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import s4.Outlines;

public final class UbxCfgTMode3 {

    public final byte version;
    public final byte reserved1;// 预留
    public short flags;
    public final int ecefXorLat;// X 坐标/纬度
    public final int ecefYorLon;// Y 坐标/经度
    public final int ecefZorAlt;// Z 坐标/高程
    public final byte ecefXOrLatHP;// 高精度 X 坐标/高精度纬度
    public final byte ecefYOrLonHP;// 高精度 Y 坐标/高精度经度
    public final byte ecefZOrAltHP;// 高精度 Z 坐标/高精度高程
    public final byte reserved2;// 预留
    public final int fixedPosAcc;
    public final int svinMinDur;
    public final int svinAccLimit;
    public final List<Byte> reserved3;

    /**
     * For example svinMinDur 5, svinAccLimit 100 and defaultMask 0x3804 give svinMinDur 60,
     * svinAccLimit 20000, flags 1 and eight zero bytes in reserved3. A defaultMask of 0 keeps 5
     * and 100, sets flags to 0 and leaves reserved3 null. Mask bits other than 0x4, 0x800, 0x1000
     * and 0x2000 have no effect.
     */
    public UbxCfgTMode3(int svinMinDur, int svinAccLimit, int defaultMask) {
        // Bits of defaultMask select the default value for the matching argument.
        if ((defaultMask & 0x800) != 0) {
            svinMinDur = 60;
        }
        if ((defaultMask & 0x1000) != 0) {
            svinAccLimit = (int) 20000.0;
        }
        ArrayList<Byte> reserved3;
        if ((defaultMask & 0x2000) != 0) {
            reserved3 = new ArrayList<>(8);
            for (int index = 0; index < 8; index++) {
                reserved3.add(Byte.valueOf((byte) 0));
            }
        } else {
            // A null reserved3 leaves offsets 32-39 of toBytes at zero and hashes as 0.
            reserved3 = null;
        }
        this.version = 0;
        this.reserved1 = 0;
        this.flags = (short) ((defaultMask & 4) != 0 ? 1 : 0);
        this.ecefXorLat = 0;
        this.ecefYorLon = 0;
        this.ecefZorAlt = 0;
        this.ecefXOrLatHP = 0;
        this.ecefYOrLonHP = 0;
        this.ecefZOrAltHP = 0;
        this.reserved2 = 0;
        this.fixedPosAcc = 0;
        this.svinMinDur = svinMinDur;
        this.svinAccLimit = svinAccLimit;
        this.reserved3 = reserved3;
    }

    // Little-endian 40-byte payload.
    public final byte[] toBytes() {
        // Offsets: version 0, reserved1 1, flags 2 to 3, ecefXorLat 4 to 7, ecefYorLon 8 to 11,
        // ecefZorAlt 12 to 15, the three HP bytes 16 to 18, reserved2 19, fixedPosAcc 20 to 23,
        // svinMinDur 24 to 27, svinAccLimit 28 to 31 and reserved3 32 to 39.
        byte[] result = new byte[40];
        int pos = 0;
        int pos0 = pos;
        int pos1 = pos0 + 1;
        result[pos0] = this.version;
        int pos2 = pos1 + 1;
        result[pos1] = this.reserved1;
        int pos3 = pos2 + 1;
        // The low byte comes first, so flags 1 is written as 0x01 at offset 2 and 0x00 at offset
        // 3.
        result[pos2] = (byte) (this.flags & 255);
        pos = pos3 + 1;
        result[pos3] = (byte) ((65535 & this.flags) >>> 8);

        // Byte i comes from a right shift of 8·i bits. The byte cast keeps only the low 8 bits, so
        // >> here and >>> in the later loops produce the same bytes.
        int i = 0;
        while (i < 4) {
            result[pos] = (byte) (this.ecefXorLat >> (i * 8));
            i++;
            pos++;
        }
        int i2 = 0;
        while (i2 < 4) {
            result[pos] = (byte) (this.ecefYorLon >> (i2 * 8));
            i2++;
            pos++;
        }
        int i3 = 0;
        while (i3 < 4) {
            result[pos] = (byte) (this.ecefZorAlt >> (i3 * 8));
            i3++;
            pos++;
        }
        // pos is 16 here, after the three four-byte loops.
        result[pos] = this.ecefXOrLatHP;
        int pos5 = pos + 1;
        result[pos5] = this.ecefYOrLonHP;
        int pos6 = pos5 + 1;
        result[pos6] = this.ecefZOrAltHP;
        int pos7 = pos6 + 1;
        result[pos7] = this.reserved2;
        int pos8 = pos7 + 1;
        int i4 = 0;
        while (i4 < 4) {
            result[pos8] = (byte) (this.fixedPosAcc >>> (i4 * 8));
            i4++;
            pos8++;
        }
        int pos9 = pos8;
        int i5 = 0;
        // For example svinMinDur 60 writes 0x3C, 0x00, 0x00, 0x00 at 24 to 27, and svinAccLimit
        // 20000 (0x4E20) writes 0x20, 0x4E, 0x00, 0x00 at 28 to 31.
        while (i5 < 4) {
            result[pos9] = (byte) (this.svinMinDur >>> (i5 * 8));
            i5++;
            pos9++;
        }
        int pos10 = pos9;
        for (int i6 = 0; i6 < 4; i6++) {
            result[pos10] = (byte) (this.svinAccLimit >>> (i6 * 8));
            pos10++;
        }
        if (this.reserved3 != null) {
            // copyInto copies reserved3 from index 0 up to min(size, 8) into result starting at
            // offset 32. A shorter list leaves the remaining bytes zero, and elements past the
            // eighth are not written.
            ArraysKt.copyInto(CollectionsKt.toByteArray(this.reserved3), result, pos10, 0, 8 > this.reserved3.size() ? this.reserved3.size() : 8);
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UbxCfgTMode3)) {
            return false;
        }
        // Fields are compared in declaration order and the method returns false at the first
        // difference. Intrinsics.areEqual treats two null reserved3 lists as equal.
        UbxCfgTMode3 ubxCfgTMode3 = (UbxCfgTMode3) other;
        if (this.version != ubxCfgTMode3.version) {
            return false;
        }
        if (this.reserved1 != ubxCfgTMode3.reserved1) {
            return false;
        }
        if (this.flags != ubxCfgTMode3.flags) {
            return false;
        }
        if (this.ecefXorLat != ubxCfgTMode3.ecefXorLat) {
            return false;
        }
        if (this.ecefYorLon != ubxCfgTMode3.ecefYorLon) {
            return false;
        }
        if (this.ecefZorAlt != ubxCfgTMode3.ecefZorAlt) {
            return false;
        }
        if (this.ecefXOrLatHP != ubxCfgTMode3.ecefXOrLatHP) {
            return false;
        }
        if (this.ecefYOrLonHP != ubxCfgTMode3.ecefYOrLonHP) {
            return false;
        }
        if (this.ecefZOrAltHP != ubxCfgTMode3.ecefZOrAltHP) {
            return false;
        }
        if (this.reserved2 != ubxCfgTMode3.reserved2) {
            return false;
        }
        if (this.fixedPosAcc != ubxCfgTMode3.fixedPosAcc) {
            return false;
        }
        if (this.svinMinDur != ubxCfgTMode3.svinMinDur) {
            return false;
        }
        if (this.svinAccLimit != ubxCfgTMode3.svinAccLimit) {
            return false;
        }

        // reserved3 is the only field not compared with !=; it goes through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.reserved3, ubxCfgTMode3.reserved3)) {
            return false;
        }
        return true;

    }

    @Override
    public final int hashCode() {
        // Starts from version's hash times 31 and passes the running result through one helper
        // call per field in declaration order. reserved3's share is added last.
        int result = Byte.hashCode(this.version) * 31;
        result = Outlines.hashByte(this.reserved1, result, 31);
        result = s4.d_2.d(this.flags, result, 31);
        result = androidx.activity.b_2.d(this.ecefXorLat, result, 31);
        result = androidx.activity.b_2.d(this.ecefYorLon, result, 31);
        result = androidx.activity.b_2.d(this.ecefZorAlt, result, 31);
        result = Outlines.hashByte(this.ecefXOrLatHP, result, 31);
        result = Outlines.hashByte(this.ecefYOrLonHP, result, 31);
        result = Outlines.hashByte(this.ecefZOrAltHP, result, 31);
        result = Outlines.hashByte(this.reserved2, result, 31);
        result = androidx.activity.b_2.d(this.fixedPosAcc, result, 31);
        result = androidx.activity.b_2.d(this.svinMinDur, result, 31);
        result = androidx.activity.b_2.d(this.svinAccLimit, result, 31);
        return (this.reserved3 == null ? 0 : this.reserved3.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // Labels follow declaration order, and ')' is passed to the final call to close the text.
        StringBuilder builder = new StringBuilder("UbxCfgTMode3(version=");
        Outlines.appendByte(this.version, builder, ", reserved1=");
        Outlines.appendByte(this.reserved1, builder, ", flags=");
        u_2.x(this.flags, builder, ", ecefXorLat=");
        builder.append(this.ecefXorLat);
        builder.append(", ecefYorLon=");
        builder.append(this.ecefYorLon);
        builder.append(", ecefZorAlt=");
        builder.append(this.ecefZorAlt);
        builder.append(", ecefXOrLatHP=");
        builder.append(this.ecefXOrLatHP);
        builder.append(", ecefYOrLonHP=");
        builder.append(this.ecefYOrLonHP);
        builder.append(", ecefZOrAltHP=");
        builder.append(this.ecefZOrAltHP);
        builder.append(", reserved2=");
        Outlines.appendByte(this.reserved2, builder, ", fixedPosAcc=");
        u_2.k(this.fixedPosAcc, builder, ", svinMinDur=");
        u_2.k(this.svinMinDur, builder, ", svinAccLimit=");
        u_2.k(this.svinAccLimit, builder, ", reserved3=");
        return m1_2.o(builder, this.reserved3, ')');
    }
}
