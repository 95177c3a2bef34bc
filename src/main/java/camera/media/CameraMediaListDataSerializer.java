/*
 * Converts CameraMediaListData to and from a three-element structure of media_type, path and a
 * list of CameraMediaFile entries. The list element borrows its serializer from
 * CameraMediaListData.childSerializers. childSerializers, serialize and deserialize all use that
 * same array entry, so the three agree on how list elements are encoded. Each field that equals
 * its default is left out on write unless the format wants defaults, and is restored to that
 * default on read.
 */
package camera.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class CameraMediaListDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CameraMediaListDataSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CameraMediaListDataSerializer cameraMediaListDataSerializer = new CameraMediaListDataSerializer();
        INSTANCE = cameraMediaListDataSerializer;
        // The three elements are declared in this order, and indices 0, 1 and 2 in the methods
        // below depend on it; all of them are optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.CameraMediaListData", cameraMediaListDataSerializer, 3);
        desc.addElement("media_type", true);
        desc.addElement("path", true);
        desc.addElement("list", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = CameraMediaListData.childSerializers;
        // Index 2 comes from the model's array, whose first two slots are null and are replaced
        // here by the int and string serializers.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraMediaListData value = (CameraMediaListData) obj;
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
        // Lists are compared by their elements, so any empty list is skipped, while a list holding
        // a single CameraMediaFile is written.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.list, new ArrayList<>())) {
            // This is the ArrayListSerializer over CameraMediaFileSerializer that
            // CameraMediaListData sets up.
            kotlinx.serialization.KSerializer serializer = CameraMediaListData.childSerializers[2];
            output.encodeSerializableElement(desc, 2, serializer, value.list);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = CameraMediaListData.childSerializers;
        composite.decodeSequentially();
        int it = 1;
        String str = null;
        List list = null;
        // bit n is set once field n has been read
        int i = 0;
        int i2 = 0;
        // Each element read sets its bit in i: 1 for media_type, 2 for path, 4 for list; -1 ends
        // the loop and any other index throws.
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }
                        // The list read so far, which is null the first time, is handed in as the
                        // previous value for this element.
                        list = (List) composite.decodeSerializableElement(desc, 2, childSerializers[2], list);
                        i |= 4;
                    } else {
                        str = composite.decodeStringElement(desc, 1);
                        i |= 2;
                    }
                } else {
                    i2 = composite.decodeIntElement(desc, 0);
                    i |= 1;
                }
            } else {
                it = 0;
            }
        }
        composite.endStructure(desc);
        // The constructor already sets an empty list and an empty path, yet every field is
        // assigned again from the mask below.
        CameraMediaListData result = new CameraMediaListData();
        if ((i & 1) == 0) {
            result.mediaType = MediaType.PHOTO.ordinal();
        } else {
            result.mediaType = i2;
        }
        if ((i & 2) == 0) {
            result.path = "";
        } else {
            result.path = str;
        }
        // Example: if only media_type was read, i = 1, so path becomes "" and list becomes a fresh
        // empty ArrayList rather than null.
        if ((i & 4) == 0) {
            result.list = new ArrayList();
        } else {
            result.list = list;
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
