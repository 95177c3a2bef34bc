/*
 * Converts CameraDirectoriesResult to and from kotlinx.serialization's structured encoding, using
 * one shared instance and a four-element descriptor that the static block builds once. serialize
 * writes the three base elements through CameraResultBase.write$Self, then adds data. deserialize
 * reads elements by index in whatever order the decoder gives them and records each one it reads
 * in a bit mask. It passes that mask and the values it read to the CameraDirectoriesResult
 * constructor.
 */
package camera.media;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Reads and writes CameraDirectoriesResult as the three CameraResultBase elements plus an optional
 * data payload.
 */
public final class CameraDirectoriesResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CameraDirectoriesResultSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CameraDirectoriesResultSerializer cameraDirectoriesResultSerializer = new CameraDirectoriesResultSerializer();
        INSTANCE = cameraDirectoriesResultSerializer;
        // The true flag marks every element optional, so input missing any of them still decodes;
        // the order of addElement fixes the indices 0 to 3 that serialize and deserialize use.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraDirectoriesResult", cameraDirectoriesResultSerializer, 4);
        desc.addElement("code", true);
        desc.addElement("success", true);
        desc.addElement("message", true);
        desc.addElement("data", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Same order as the descriptor indices; data's serializer is made nullable because the
        // field may hold null.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, StringSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(CameraDirectoryDataSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraDirectoriesResult value = (CameraDirectoriesResult) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CameraResultBase.write$Self(value, output, desc);
        // A null data writes no data element unless the encoder is set to encode defaults.
        if (output.shouldEncodeElementDefault(desc, 3) || value.data != null) {
            output.encodeNullableSerializableElement(desc, 3, CameraDirectoryDataSerializer.INSTANCE, value.data);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Its result is not used, so every element is read through the index loop below.
        composite.decodeSequentially();
        int it = 1;
        String message = null;
        CameraDirectoryData data = null;
        // bit n is set once field n has been read
        int seenBits = 0;
        int code_field = 0;
        boolean success_field = false;
        // Runs until decodeElementIndex returns -1, the end of the structure; an index outside 0
        // to 3 throws UnknownFieldException.
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new kotlinx.serialization.UnknownFieldException(index);
                            }
                            data = composite.decodeNullableSerializableElement(desc, 3, CameraDirectoryDataSerializer.INSTANCE, data);
                            // Each element sets its own bit: code 1, success 2, message 4, data 8.
                            // For example, input with only code and data gives seenBits 9.
                            seenBits |= 8;
                        } else {
                            message = composite.decodeStringElement(desc, 2);
                            seenBits |= 4;
                        }
                    } else {
                        success_field = composite.decodeBooleanElement(desc, 1);
                        seenBits |= 2;
                    }
                } else {
                    code_field = composite.decodeIntElement(desc, 0);
                    seenBits |= 1;
                }
            } else {
                it = 0;
            }
        }
        composite.endStructure(desc);
        // Base fields that were never read arrive here as 0, false and null, together with the
        // mask that records which were read.
        CameraDirectoriesResult result = new CameraDirectoriesResult(seenBits, code_field, success_field, message);
        // data is kept only when bit 8 shows it was read; otherwise it stays null.
        if ((seenBits & 8) == 0) {
            result.data = null;
        } else {
            result.data = data;
        }
        return result;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the array is empty.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
