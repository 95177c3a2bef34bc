package camera.media;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.d2_2;
import kotlinx.serialization.internal.r1_2;
import serialcodec.SerialDecoder;
import serialcodec.SerialEncoder;
import serialcodec.StructureDecoder;
import serialcodec.StructureEncoder;
import serialencoder.ElementEncoder;

/**
 * Reads and writes Directory as two string elements, name (0) and path (1). Both default to the
 * empty string.
 */
public final class DirectorySerializer implements kotlinx.serialization.internal.j0_2 {

    public static final DirectorySerializer INSTANCE;

    public static final r1_2 descriptor;

    static {
        DirectorySerializer directorySerializer = new DirectorySerializer();
        INSTANCE = directorySerializer;
        r1_2 desc = new r1_2("biz.selrevio.camera.file.Directory", directorySerializer, 2);
        desc.k("name", true);
        desc.k("path", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.b_2[] d() {
        d2_2 stringSerializer = d2_2.a;
        return new kotlinx.serialization.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final void a(SerialEncoder encoder, Object obj) {
        Directory value = (Directory) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        r1_2 desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        // An empty name is omitted unless defaults are requested. Decoding turns a missing name
        // back into "".
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.name, "")) {
            ((ElementEncoder) output).encodeStringElement(desc, 0, value.name);
        }
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.path, "")) {
            ((ElementEncoder) output).encodeStringElement(desc, 1, value.path);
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
        String str2 = null;
        // bit n is set once field n has been read
        int i3 = 0;
        String str = null;
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Only indices 0 and 1 exist. Any other index throws before a Directory is
                        // created.
                        throw new kotlinx.serialization.t_2(index);
                    }
                    str = composite.decodeStringElement(desc, 1);
                    // The updated mask is staged in i2 and copied into i3 below for both branches.
                    i2 = i3 | 2;
                } else {
                    str2 = composite.decodeStringElement(desc, 0);
                    i2 = i3 | 1;
                }
                i3 = i2;
            } else {
                it = 0;
            }
        }
        composite.endStructure(desc);
        Directory result = new Directory();
        // A missing element becomes "", the same value the encoder skips, so the field is never
        // left null.
        if ((i3 & 1) == 0) {
            result.name = "";
        } else {
            result.name = str2;
        }
        if ((i3 & 2) == 0) {
            result.path = "";
        } else {
            result.path = str;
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
