/*
 * Reads and writes CameraMediaFile as three elements, media_type, name and url, where url may be
 * null. Writing omits media_type when it equals PHOTO's ordinal, name when it is empty and url
 * when it is null, unless the format wants defaults. Reading restores exactly those values for any
 * element that does not appear. Decoded values are first collected in locals and a bitmask, and
 * the object is built only after endStructure.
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

public final class CameraMediaFileSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CameraMediaFileSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CameraMediaFileSerializer cameraMediaFileSerializer = new CameraMediaFileSerializer();
        INSTANCE = cameraMediaFileSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraMediaFile", cameraMediaFileSerializer, 3);
        desc.addElement("media_type", true);
        desc.addElement("name", true);
        desc.addElement("url", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // url is the only element wrapped as nullable, so name must stay a non-null string while
        // url may carry null.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraMediaFile value = (CameraMediaFile) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || value.mediaType != MediaType.PHOTO.ordinal()) {
            output.encodeIntElement(desc, 0, value.mediaType);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeStringElement(desc, 1, value.name);
        }
        // url goes through the plain string serializer via encodeNullableSerializableElement,
        // which accepts a null value when the format requests defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.url != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.url);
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
        String str = null;
        String str2 = null;
        // bit n is set once field n has been read
        int i3 = 0;
        // i4 doubles as the loop flag and as the bit for media_type: it becomes 0 only when -1
        // ends the loop, and it is 1 whenever a branch runs.
        int i4 = 1;
        int i5 = 0;
        while (i4 != 0) {
            // Any index past 2 throws UnknownFieldException instead of being skipped.
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }
                        i4 = 1;
                        // A decoded null also sets bit 4, so url ends up null either way.
                        str2 = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, str2);
                        i2 = i3 | 4;
                    } else {
                        i4 = 1;
                        str = composite.decodeStringElement(desc, 1);
                        i2 = i3 | 2;
                    }
                    i3 = i2;
                } else {
                    i5 = composite.decodeIntElement(desc, 0);
                    // Because i4 is 1 here, this ORs bit 1 into the mask, the same as i3 |= 1.
                    i3 |= i4;
                }
            } else {
                i4 = 0;
            }
        }
        composite.endStructure(desc);
        CameraMediaFile result = new CameraMediaFile();
        // Example: input with only name and url gives i3 = 6, so mediaType takes PHOTO's ordinal
        // while name and url keep their decoded values.
        if ((i3 & 1) == 0) {
            result.mediaType = MediaType.PHOTO.ordinal();
        } else {
            result.mediaType = i5;
        }
        if ((i3 & 2) == 0) {
            result.name = "";
        } else {
            result.name = str;
        }
        if ((i3 & 4) == 0) {
            result.url = null;
        } else {
            result.url = str2;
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
