package messages;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;
import s4.Outlines;

/**
 * MAVLink message carrying a home direction, a distance to home and a flight distance. Its static
 * companion supplies id 33 and CRC extra 104 and rebuilds the message from bytes. Both serializers
 * write the fields in one fixed order: the unsigned 16-bit direction, then the two floats. The
 * companion reads them back in the same order.
 */
public final class CustomDistance implements MavMessage {
    public static final CustomDistanceCompanion companion = new CustomDistanceCompanion();
    /**
     * Holds an unsigned 16-bit wire value in a signed short, so values above 32767 read back as
     * negative here; for example, 40000 is held as -25536.
     */
    public short homeDirection;
    public float homeDistance;
    public float flightDistance;

    public CustomDistance(short homeDirection, float homeDistance, float flightDistance) {
        this.homeDirection = homeDirection;
        this.homeDistance = homeDistance;
        this.flightDistance = flightDistance;
    }

    public final short getHomeDirection() {
        return this.homeDirection;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    @Override
    public byte[] serializeV1() {
        // Ten bytes: two for the direction and four for each float.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(10);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.homeDirection);
        SerializationUtilKt.encodeFloat(encoder, this.homeDistance);
        SerializationUtilKt.encodeFloat(encoder, this.flightDistance);
        // V1 returns the encoder's bytes as written, with no further step.
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(10);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.homeDirection);
        SerializationUtilKt.encodeFloat(encoder, this.homeDistance);
        // V2 writes only the first two fields here and hands flightDistance, with the encoder, to
        // a shared helper that produces the final bytes.
        return Outlines.encodeFloatAndFinishV2(encoder, this.flightDistance);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomDistance)) {
            return false;
        } else {
            CustomDistance that = (CustomDistance)other;
            if (this.homeDirection != that.homeDirection) {
                return false;
            } else if (Float.compare(this.homeDistance, that.homeDistance) != 0) {
                return false;
            } else {
                return Float.compare(this.flightDistance, that.flightDistance) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Short.hashCode(this.homeDirection) * 31;
        result = androidx.activity.b_2.c(this.homeDistance, result, 31);
        return Float.hashCode(this.flightDistance) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CustomDistance(homeDirection=");
        androidx.fragment.app.u_2.x(this.homeDirection, builder, ", homeDistance=");
        return androidx.activity.b_2.n(builder.append(this.homeDistance).append(", flightDistance="), this.flightDistance, ')');
    }
}
