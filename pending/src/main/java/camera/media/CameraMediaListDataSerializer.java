package camera.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.d2_2;
import kotlinx.serialization.internal.q0_2;
import kotlinx.serialization.internal.r1_2;
import serialcodec.SerialDecoder;
import serialcodec.SerialEncoder;
import serialcodec.StructureDecoder;
import serialcodec.StructureEncoder;
import serialencoder.ElementEncoder;

/**
 * Reads and writes CameraMediaListData: media_type (0), path (1) and list (2). Each is omitted
 * when it equals its default.
 */
public final class CameraMediaListDataSerializer implements kotlinx.serialization.internal.j0_2 {

    public static final CameraMediaListDataSerializer INSTANCE;

    public static final r1_2 descriptor;

    static {
        CameraMediaListDataSerializer cameraMediaListDataSerializer = new CameraMediaListDataSerializer();
        INSTANCE = cameraMediaListDataSerializer;
        // The order of these calls fixes the indices 0 to 2 used by both encoding and decoding.
        r1_2 desc = new r1_2("biz.selrevio.camera.file.CameraMediaListData", cameraMediaListDataSerializer, 3);
        desc.k("media_type", true);
        desc.k("path", true);
        desc.k("list", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.b_2[] d() {
        kotlinx.serialization.b_2[] serializers = CameraMediaListData.childSerializers;
        // childSerializers has an entry only at position 2, so the first two element serializers
        // are given here directly.
        return new kotlinx.serialization.b_2[]{q0_2.a, d2_2.a, serializers[2]};
    }

    @Override
    public final void a(SerialEncoder encoder, Object obj) {
        CameraMediaListData value = (CameraMediaListData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        r1_2 desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        // The default is PHOTO's ordinal, so reordering MediaType changes what is omitted and what
        // decoding restores.
        if (output.shouldEncodeElementDefault(desc) || value.mediaType != MediaType.PHOTO.ordinal()) {
            ((ElementEncoder) output).encodeIntElement(0, value.mediaType, desc);
        }
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.path, "")) {
            ((ElementEncoder) output).encodeStringElement(desc, 1, value.path);
        }
        // This compares by list equality, so any empty list is treated as the default and not
        // written.
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.list, new ArrayList<>())) {
            kotlinx.serialization.b_2 serializer = CameraMediaListData.childSerializers[2];
            ((ElementEncoder) output).encodeSerializableElement(desc, 2, serializer, value.list);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object c(SerialDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        r1_2 desc = descriptor;
        StructureDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.b_2[] childSerializers = CameraMediaListData.childSerializers;
        composite.decodeSequentially();
        int it = 1;
        String str = null;
        List list = null;
        // bit n is set once field n has been read
        int i = 0;
        int i2 = 0;
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.t_2(index);
                        }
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
        CameraMediaListData result = new CameraMediaListData();
        // Unset bits restore the encoder's defaults: PHOTO's ordinal, "" and a fresh empty
        // ArrayList. A missing list therefore never leaves the field null.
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
        if ((i & 4) == 0) {
            result.list = new ArrayList();
        } else {
            result.list = list;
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
