/*
 * Holds one parameter-set command as an immutable MAVLink message and turns it into wire bytes.
 * Both serializers write paramValue, then the two one-byte target ids, then paramId in a 16-byte
 * slot, in that order. They differ only in the finishing call, which also takes paramType. A
 * decoder must read the fields back in this same order.
 */
package messages;

import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;
import s4.Outlines;

public final class ParamSetMessage implements MavMessage {
    public static final CachedBatch companion = new CachedBatch();
    public final byte targetSystem;
    public final byte targetComponent;
    public final String paramId;
    public final int paramValue;
    public final MavEnumValue paramType;
    public final CachedBatch getInstanceCompanion;

    public ParamSetMessage(byte targetSystem, byte targetComponent, String paramId, int paramValue, MavEnumValue paramType) {
        r7.b_2.i2(paramId, "paramId");
        r7.b_2.i2(paramType, "paramType");
        this.targetSystem = targetSystem;
        this.targetComponent = targetComponent;
        this.paramId = paramId;
        this.paramValue = paramValue;
        this.paramType = paramType;
        // Copies the static companion into the instance, so getInstanceCompanion returns the same
        // object for every message.
        this.getInstanceCompanion = companion;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return this.getInstanceCompanion;
    }

    @Override
    public byte[] serializeV1() {
        // Capacity 23: the four-byte int, the two one-byte ids and the 16-byte paramId take 22
        // bytes, leaving one byte, which matches the width 1 passed with paramType to the
        // finishing call.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(23);
        encoder.encodeInt(this.paramValue);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetComponent);
        SerializationUtilKt.encodeString(encoder, this.paramId, 16);
        return Outlines.finishSerializeV1(this.paramType, encoder, 1);
    }

    @Override
    public byte[] serializeV2() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(23);
        encoder.encodeInt(this.paramValue);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetComponent);
        SerializationUtilKt.encodeString(encoder, this.paramId, 16);
        return Outlines.finishSerializeV2(this.paramType, encoder, 1);
    }
}
