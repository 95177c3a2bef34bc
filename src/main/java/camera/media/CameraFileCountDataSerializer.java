/*
 * Encodes and decodes CameraFileCountData as a three-element structure of media_type, path and
 * count, in that index order. serialize writes only values that differ from their defaults
 * (PHOTO's ordinal, the empty string, zero) unless the format requests defaults. deserialize
 * rebuilds the object from whatever elements arrive and restores those same defaults for the rest.
 * Both methods index into the descriptor built in the static block, so the element order there
 * fixes the numbers used throughout.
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

public final class CameraFileCountDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CameraFileCountDataSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CameraFileCountDataSerializer cameraFileCountDataSerializer = new CameraFileCountDataSerializer();
        INSTANCE = cameraFileCountDataSerializer;
        // The 3 here must agree with the three addElement calls, and each element is flagged
        // optional so it may be absent when read.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraFileCountData", cameraFileCountDataSerializer, 3);
        desc.addElement("media_type", true);
        desc.addElement("path", true);
        desc.addElement("count", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The order matches the descriptor: an int for media_type, a string for path and an int
        // for count.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraFileCountData value = (CameraFileCountData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || value.mediaType != MediaType.PHOTO.ordinal()) {
            output.encodeIntElement(desc, 0, value.mediaType);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.path, "")) {
            output.encodeStringElement(desc, 1, value.path);
        }
        // A count of 0 is the default and is omitted, so a zero count and a missing count read
        // back the same.
        if (output.shouldEncodeElementDefault(desc, 2) || value.count != 0) {
            output.encodeIntElement(desc, 2, value.count);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        int it = 1;
        int i3 = 0;
        String str = null;
        int i4 = 0;
        // bit n is set once field n has been read
        int i5 = 0;
        // Each recognised element stores its value in a local and ORs its bit into i5: 1 for
        // media_type, 2 for path, 4 for count.
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }
                        i4 = composite.decodeIntElement(desc, 2);
                        // i2 carries the updated mask out of the nested branches and is copied
                        // back into i5 below.
                        i2 = i5 | 4;
                    } else {
                        str = composite.decodeStringElement(desc, 1);
                        i2 = i5 | 2;
                    }
                    i5 = i2;
                } else {
                    i3 = composite.decodeIntElement(desc, 0);
                    i5 |= 1;
                }
            } else {
                it = 0;
            }
        }
        composite.endStructure(desc);
        CameraFileCountData result = new CameraFileCountData();
        // Example: with path and count present, i5 = 2 | 4 = 6, so bit 1 is clear and mediaType
        // becomes PHOTO's ordinal, while path and count take the decoded values.
        if ((i5 & 1) == 0) {
            result.mediaType = MediaType.PHOTO.ordinal();
        } else {
            result.mediaType = i3;
        }
        if ((i5 & 2) == 0) {
            result.path = "";
        } else {
            result.path = str;
        }
        if ((i5 & 4) == 0) {
            result.count = 0;
        } else {
            result.count = i4;
        }
        return result;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
