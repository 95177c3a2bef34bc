package camera.media;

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
 * Reads and writes CameraFileCountData: media_type (0), path (1) and count (2). Each is omitted
 * when it equals its default.
 */
public final class CameraFileCountDataSerializer implements kotlinx.serialization.internal.j0_2 {

    public static final CameraFileCountDataSerializer INSTANCE;

    public static final r1_2 descriptor;

    static {
        CameraFileCountDataSerializer cameraFileCountDataSerializer = new CameraFileCountDataSerializer();
        INSTANCE = cameraFileCountDataSerializer;
        // The order of these calls fixes the indices 0 to 2 used by both encoding and decoding.
        r1_2 desc = new r1_2("biz.selrevio.camera.file.CameraFileCountData", cameraFileCountDataSerializer, 3);
        desc.k("media_type", true);
        desc.k("path", true);
        desc.k("count", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.b_2[] d() {
        return new kotlinx.serialization.b_2[]{q0_2.a, d2_2.a, q0_2.a};
    }

    @Override
    public final void a(SerialEncoder encoder, Object obj) {
        CameraFileCountData value = (CameraFileCountData) obj;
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
        // A count of 0 is not written unless defaults are requested. Decoding reads a missing
        // count as 0.
        if (output.shouldEncodeElementDefault(desc) || value.count != 0) {
            ((ElementEncoder) output).encodeIntElement(2, value.count, desc);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object c(SerialDecoder decoder) {
        int i2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        r1_2 desc = descriptor;
        StructureDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        int it = 1;
        int i3 = 0;
        String str = null;
        int i4 = 0;
        // bit n is set once field n has been read
        int i5 = 0;
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.t_2(index);
                        }
                        i4 = composite.decodeIntElement(desc, 2);
                        // The new mask is staged in i2 and copied into i5 below for both the path
                        // and the count branch.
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
        // Each unset bit restores the default the encoder left out: PHOTO's ordinal, "" and 0.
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
    public final kotlinx.serialization.descriptors.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b() {
    }
}
