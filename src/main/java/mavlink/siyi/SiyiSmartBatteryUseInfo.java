/*
 * Immutable MAVLink message carrying battery return thresholds and remaining time. Both serialize
 * methods write an 8-byte payload in the layout that SmartBatteryUseInfoCompanion.deserialize
 * reads back, and the version 2 form is truncated. The single static COMPANION supplies the
 * message id 14601 and the crc extra, and equals and hashCode use all three fields.
 */
package mavlink.siyi;

import androidx.fragment.app.u_2;

import androidx.activity.b_2;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import s4.Outlines;

public final class SiyiSmartBatteryUseInfo implements MavMessage {
    /**
     * The two percentages are uint16 on the wire and are held in short, so a value above 32767
     * reads as negative. For example, 40000 is stored as -25536.
     */
    public final short recommendReturnPct;
    public final short forceReturnPct;
    public final int remainingTime;
    public static final SmartBatteryUseInfoCompanion COMPANION;

    public SiyiSmartBatteryUseInfo(short recommendReturnPct, short forceReturnPct, int remainingTime) {
        this.recommendReturnPct = recommendReturnPct;
        this.forceReturnPct = forceReturnPct;
        this.remainingTime = remainingTime;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return COMPANION;
    }

    @Override
    public byte[] serializeV1() {
        // The payload is 4 + 2 + 2 = 8 bytes, with the uint32 remainingTime first because MAVLink
        // orders fields largest first. The decoder reads the same order.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(8);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.remainingTime);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.recommendReturnPct);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.forceReturnPct);
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(8);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.remainingTime);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.recommendReturnPct);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.forceReturnPct);
        // MAVLink v2 drops trailing zero bytes from the payload. For example, with forceReturnPct
        // 0 and recommendReturnPct 5, the last two bytes are removed and 6 bytes remain. The
        // receiver treats the missing bytes as zero, so the decoded value is still 0.
        return SerializationUtilKt.truncateZeros(encoder.getBytes());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SiyiSmartBatteryUseInfo(recommendReturnPct=");
        u_2.x(this.recommendReturnPct, builder, ", forceReturnPct=");
        u_2.x(this.forceReturnPct, builder, ", remainingTime=");
        return b_2.o(builder, this.remainingTime, ')');
    }

    @Override
    public int hashCode() {
        // The hash starts from recommendReturnPct's hash times 31 and finishes by adding
        // remainingTime's hash. All three fields take part, matching equals.
        int result = Short.hashCode(this.recommendReturnPct) * 31;
        result = s4.d_2.d(this.forceReturnPct, result, 31);
        return Integer.hashCode(this.remainingTime) + result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise only another SiyiSmartBatteryUseInfo with
        // the same recommendReturnPct, forceReturnPct and remainingTime is equal.
        if (this != other) {
            if (!(other instanceof SiyiSmartBatteryUseInfo)) {
                return false;
            }

            SiyiSmartBatteryUseInfo info = (SiyiSmartBatteryUseInfo)other;
            if (this.recommendReturnPct != info.recommendReturnPct) {
                return false;
            }

            if (this.forceReturnPct != info.forceReturnPct) {
                return false;
            }

            if (this.remainingTime != info.remainingTime) {
                return false;
            }
        }

        return true;
    }

    static {
        // The companion is created once, when the class is loaded, and is shared by every instance
        // through getInstanceCompanion.
        SmartBatteryUseInfoCompanion companion = new SmartBatteryUseInfoCompanion();
        COMPANION = companion;
    }
}
