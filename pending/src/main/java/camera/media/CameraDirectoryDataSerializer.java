package camera.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.q0_2;
import kotlinx.serialization.internal.r1_2;
import serialcodec.SerialDecoder;
import serialcodec.SerialEncoder;
import serialcodec.StructureDecoder;
import serialcodec.StructureEncoder;
import serialencoder.ElementEncoder;

/**
 * Reads and writes CameraDirectoryData with two optional elements: media_type at index 0 and
 * directories at index 1.
 */
public final class CameraDirectoryDataSerializer implements kotlinx.serialization.internal.j0_2 {

    public static final CameraDirectoryDataSerializer INSTANCE;

    public static final r1_2 descriptor;

    static {
        CameraDirectoryDataSerializer cameraDirectoryDataSerializer = new CameraDirectoryDataSerializer();
        INSTANCE = cameraDirectoryDataSerializer;
        // The order of these calls fixes the element indices 0 and 1 used by the encoder and the
        // decoder.
        r1_2 desc = new r1_2("biz.selrevio.camera.file.CameraDirectoryData", cameraDirectoryDataSerializer, 2);
        desc.k("media_type", true);
        desc.k("directories", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.b_2[] d() {
        kotlinx.serialization.b_2[] serializers = CameraDirectoryData.childSerializers;
        // childSerializers holds null at position 0, so only position 1 is taken from it.
        return new kotlinx.serialization.b_2[]{q0_2.a, serializers[1]};
    }

    @Override
    public final void a(SerialEncoder encoder, Object obj) {
        CameraDirectoryData value = (CameraDirectoryData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        r1_2 desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        // The default is the ordinal of MediaType.PHOTO. Reordering the MediaType constants
        // changes both what is omitted here and what decoding fills in.
        if (output.shouldEncodeElementDefault(desc) || value.mediaType != MediaType.PHOTO.ordinal()) {
            ((ElementEncoder) output).encodeIntElement(0, value.mediaType, desc);
        }
        // This compares by list equality, so any empty list counts as the default and is not
        // written.
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.directories, new ArrayList<>())) {
            kotlinx.serialization.b_2 serializer = CameraDirectoryData.childSerializers[1];
            ((ElementEncoder) output).encodeSerializableElement(desc, 1, serializer, value.directories);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object c(SerialDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        r1_2 desc = descriptor;
        StructureDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.b_2[] childSerializers = CameraDirectoryData.childSerializers;
        List list = null;
        composite.decodeSequentially();
        int it = 1;
        // bit n is set once field n has been read
        int i = 0;
        int media_type_field = 0;
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new kotlinx.serialization.t_2(index);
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
        // Each unset bit restores the value the encoder omits. An omitted empty list comes back as
        // a new empty ArrayList, never null.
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
    public final kotlinx.serialization.descriptors.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b() {
    }
}
