/*
 * Holds one shared serializer and one zero-element descriptor, built together in the static block;
 * encoding opens and closes a structure with nothing inside, and decoding reads a single element
 * index and expects the end marker.
 */
package camera.media;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Reads and writes FileOperationResult as an empty structure ({}); any key in it is an unknown
 * field.
 */
public final class FileOperationResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final FileOperationResultSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, whose constructor takes the serializer as
        // its owner.
        FileOperationResultSerializer serializer = new FileOperationResultSerializer();
        INSTANCE = serializer;
        descriptor = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.FileOperationResult", serializer, 0);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The length must stay zero to match the descriptor's element count of zero.
        return new kotlinx.serialization.KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "value");
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // One read is enough: with no declared elements, the first index is either -1 (end of
        // structure) or an unknown key.
        int index = composite.decodeElementIndex(descriptor);
        if (index != -1) {
            // Throws before endStructure, so a payload with any key yields no object.
            throw new kotlinx.serialization.UnknownFieldException(index);
        }
        composite.endStructure(descriptor);
        // Each successful decode returns a fresh instance.
        return new FileOperationResult();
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
