/*
 * Converts CameraMediaListResult to and from kotlinx.serialization encoders and decoders. One
 * instance and one descriptor with four optional elements, code, success, message and data, are
 * built once. serialize writes the base fields through CameraResultBase.writeSelf and then adds
 * data. deserialize reads elements in any order, records in a bit mask which ones appeared and
 * builds the result from them. Element indices 0 to 3 must stay aligned across the descriptor,
 * childSerializers and the decode branches.
 */
package camera.media;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CameraMediaListResultSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final CameraMediaListResultSerializer INSTANCE;

    static {
        CameraMediaListResultSerializer cameraMediaListResultSerializer = new CameraMediaListResultSerializer();
        INSTANCE = cameraMediaListResultSerializer;
        // The element count of 4 must match the addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraMediaListResult", cameraMediaListResultSerializer, 4);
        // The true flag marks each element optional, so input may leave out any of them.
        pluginDescriptor.addElement("code", true);
        pluginDescriptor.addElement("success", true);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("data", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CameraMediaListResult cameraMediaListResult = (CameraMediaListResult) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(cameraMediaListResult, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CameraResultBase.writeSelf(cameraMediaListResult, output, desc);
        // data is written when it is non-null or when the format asks for default values to be
        // encoded; otherwise a null data is left out.
        if (output.shouldEncodeElementDefault(desc, 3) || cameraMediaListResult.data != null) {
            output.encodeNullableSerializableElement(desc, 3, CameraMediaListDataSerializer.INSTANCE, cameraMediaListResult.data);
        }
        output.endStructure(desc);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        int code = 0;
        int mask = 0;
        String message = null;
        CameraMediaListData cameraMediaListData = null;
        boolean running = true;
        boolean success = false;
        while (running) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    code = input.decodeIntElement(desc, 0);
                    // Each decoded element sets its own bit: 1 code, 2 success, 4 message, 8 data.
                    // So a final mask of 11 means message was absent.
                    mask |= 1;
                } else if (index == 1) {
                    success = input.decodeBooleanElement(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    message = input.decodeStringElement(desc, 2);
                    mask |= 4;
                } else if (index != 3) {
                    // Any index outside 0 to 3 is rejected with UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    cameraMediaListData = (CameraMediaListData) input.decodeNullableSerializableElement(desc, 3, CameraMediaListDataSerializer.INSTANCE, cameraMediaListData);
                    mask |= 8;
                }
            } else {
                running = false;
            }
        }
        input.endStructure(desc);
        // Absent fields still hold the local defaults 0, false and null at this point; the mask
        // goes to the base constructor so it receives which fields were actually read.
        CameraMediaListResult cameraMediaListResult = new CameraMediaListResult(mask, code, success, message);
        // If the input had no data element, data ends up null; a data element that is present may
        // itself decode to null.
        if ((mask & 8) == 0) {
            cameraMediaListResult.data = null;
        } else {
            cameraMediaListResult.data = cameraMediaListData;
        }
        return cameraMediaListResult;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order matches element indices 0 to 3; data is wrapped as nullable because it may be
        // absent or null.
        return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(CameraMediaListDataSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
