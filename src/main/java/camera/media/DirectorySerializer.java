/*
 * Reads and writes Directory as two string elements, name then path, each optional with the empty
 * string as its default. serialize omits an empty name or path unless the format wants defaults.
 * deserialize gathers the decoded strings in locals and a bitmask, then builds the Directory and
 * fills any missing field with the empty string. The static block creates the instance and the
 * descriptor together, and the element order there fixes indices 0 and 1.
 */
package camera.media;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class DirectorySerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final DirectorySerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DirectorySerializer directorySerializer = new DirectorySerializer();
        INSTANCE = directorySerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.Directory", directorySerializer, 2);
        desc.addElement("name", true);
        desc.addElement("path", true);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer instance serves both elements, in the descriptor's order of name
        // then path.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Directory value = (Directory) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // An empty name matches the default and is omitted, while a name such as "docs" is
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeStringElement(desc, 0, value.name);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.path, "")) {
            output.encodeStringElement(desc, 1, value.path);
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
        String str2 = null;
        // bit n is set once field n has been read
        int i3 = 0;
        String str = null;
        // The bits in i3 are 1 for name and 2 for path; index -1 ends the loop and any other index
        // throws UnknownFieldException.
        while (it != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    str = composite.decodeStringElement(desc, 1);
                    // i2 holds the new mask from either branch and is stored back into i3 below.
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
        // The assignments below overwrite the constructor's empty strings either way.
        Directory result = new Directory();
        // Example: input with only path "/a" gives i3 = 2, so name becomes "" and path becomes
        // "/a".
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
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
