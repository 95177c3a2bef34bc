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
 * Reads and writes CameraMediaFile: media_type (0), name (1) and url (2). Only url is nullable.
 */
public final class CameraMediaFileSerializer implements kotlinx.serialization.internal.j0_2 {

    public static final CameraMediaFileSerializer INSTANCE;

    public static final r1_2 descriptor;

    static {
        CameraMediaFileSerializer cameraMediaFileSerializer = new CameraMediaFileSerializer();
        INSTANCE = cameraMediaFileSerializer;
        r1_2 desc = new r1_2("biz.selrevio.camera.file.CameraMediaFile", cameraMediaFileSerializer, 3);
        desc.k("media_type", true);
        desc.k("name", true);
        desc.k("url", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.b_2[] d() {
        // Only the url entry is wrapped, matching the one nullable field.
        return new kotlinx.serialization.b_2[]{q0_2.a, d2_2.a, kotlinx.coroutines.flow.internal.c_2.x(d2_2.a)};
    }

    @Override
    public final void a(SerialEncoder encoder, Object obj) {
        CameraMediaFile value = (CameraMediaFile) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        r1_2 desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        // The default is PHOTO's ordinal, so reordering MediaType changes what is omitted and what
        // decoding restores.
        if (output.shouldEncodeElementDefault(desc) || value.mediaType != MediaType.PHOTO.ordinal()) {
            ((ElementEncoder) output).encodeIntElement(0, value.mediaType, desc);
        }
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.name, "")) {
            ((ElementEncoder) output).encodeStringElement(desc, 1, value.name);
        }
        // A null url is skipped unless defaults are requested. Decoding restores null when bit 2
        // is unset.
        if (output.shouldEncodeElementDefault(desc) || value.url != null) {
            output.encodeNullableSerializableElement(desc, 2, d2_2.a, value.url);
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
        String str = null;
        String str2 = null;
        // bit n is set once field n has been read
        int i3 = 0;
        // i4 is the loop flag. It stays 1 until index -1 arrives, so it also serves as the bit-0
        // mask below.
        int i4 = 1;
        int i5 = 0;
        while (i4 != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.t_2(index);
                        }
                        i4 = 1;
                        str2 = (String) composite.decodeNullableSerializableElement(desc, 2, d2_2.a, str2);
                        i2 = i3 | 4;
                    } else {
                        i4 = 1;
                        str = composite.decodeStringElement(desc, 1);
                        i2 = i3 | 2;
                    }
                    i3 = i2;
                } else {
                    i5 = composite.decodeIntElement(desc, 0);
                    // i4 is 1 here, so this sets bit 0 for media_type.
                    i3 |= i4;
                }
            } else {
                i4 = 0;
            }
        }
        composite.endStructure(desc);
        CameraMediaFile result = new CameraMediaFile();
        // Unset bits restore the encoder's defaults: PHOTO's ordinal, "" and null.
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
    public final kotlinx.serialization.descriptors.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b() {
    }
}
