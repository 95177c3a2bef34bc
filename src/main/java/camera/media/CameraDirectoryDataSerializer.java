/*
 * Converts CameraDirectoryData to and from any kotlinx.serialization format as a two-element
 * structure: media_type, then directories. The descriptor and the single instance are built once
 * in the static block, and serialize and deserialize index elements by the positions registered
 * there, so indices 0 and 1 must keep that order. Writing skips a field that equals its default
 * unless the format asks for defaults. Reading fills any field that never arrived with that same
 * default, so an omitted field reads back unchanged.
 */
package camera.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class CameraDirectoryDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CameraDirectoryDataSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CameraDirectoryDataSerializer cameraDirectoryDataSerializer = new CameraDirectoryDataSerializer();
        INSTANCE = cameraDirectoryDataSerializer;
        // The element count of 2 must match the addElement calls below, and the true flag marks
        // each element optional, which is what lets serialize leave defaults out.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraDirectoryData", cameraDirectoryDataSerializer, 2);
        desc.addElement("media_type", true);
        desc.addElement("directories", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Index 1 comes from the model's shared array, so encoding and decoding use the same list
        // serializer for Directory entries.
        kotlinx.serialization.KSerializer[] serializers = CameraDirectoryData.childSerializers;
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraDirectoryData value = (CameraDirectoryData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // mediaType is written when the format wants defaults or when it differs from PHOTO's
        // ordinal, which is the value deserialize restores when the field is missing.
        if (output.shouldEncodeElementDefault(desc, 0) || value.mediaType != MediaType.PHOTO.ordinal()) {
            output.encodeIntElement(desc, 0, value.mediaType);
        }
        // List equality compares elements, so any empty list counts as the default and is left
        // out, while a list holding one Directory is written.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.directories, new ArrayList<>())) {
            kotlinx.serialization.KSerializer serializer = CameraDirectoryData.childSerializers[1];
            output.encodeSerializableElement(desc, 1, serializer, value.directories);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = CameraDirectoryData.childSerializers;
        List list = null;
        composite.decodeSequentially();
        int it = 1;
        // bit n is set once field n has been read
        int i = 0;
        int media_type_field = 0;
        // Reads elements in whatever order the decoder reports them until decodeElementIndex
        // returns -1; any index other than 0 or 1 aborts with UnknownFieldException.
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    list = (List) composite.decodeSerializableElement(desc, 1, childSerializers[1], list);
                    i |= 2;
                } else {
                    media_type_field = composite.decodeIntElement(desc, 0);
                    i |= 1;
                }
            } else {
                it = 0;
            }
        }
        composite.endStructure(desc);
        CameraDirectoryData result = new CameraDirectoryData();
        // Worked case: input holding only directories leaves i at 2, so (i & 1) is 0 and mediaType
        // falls back to PHOTO's ordinal while the decoded list is kept.
        if ((i & 1) == 0) {
            result.mediaType = MediaType.PHOTO.ordinal();
        } else {
            result.mediaType = media_type_field;
        }
        if ((i & 2) == 0) {
            result.directories = new ArrayList();
        } else {
            result.directories = list;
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
