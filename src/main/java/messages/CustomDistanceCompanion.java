package messages;

import kotlin.jvm.internal.Intrinsics;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

/**
 * Companion for CustomDistance: reports message id 33 and CRC extra 104, and rebuilds a message
 * from a payload.
 */
public final class CustomDistanceCompanion implements MavMessage.MavCompanion {
    @Override
    public int getId_pVg5ArA() {
        return 33;
    }

    @Override
    public Object deserialize(byte[] bytes) {
        // A null array is rejected here, before any decoding starts.
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
        // Reads in the order the serializers write: the 16-bit direction, then home distance, then
        // flight distance. Swapping the two float reads would mix the distances up.
        short homeDirection = DeserializationUtilKt.safeDecodeUInt16(decoder);
        float homeDistance = DeserializationUtilKt.safeDecodeFloat(decoder);
        float flightDistance = DeserializationUtilKt.safeDecodeFloat(decoder);
        return new CustomDistance(homeDirection, homeDistance, flightDistance);
    }

    @Override
    public byte getCrcExtra() {
        return 104;
    }
}
