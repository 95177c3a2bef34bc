/*
 * Carries a media type number and a list of media names and converts them to and from JSON with
 * kotlinx.serialization. The Companion hands out the single Serializer, whose descriptor fixes the
 * element order. serialize writes the elements by index; deserialize accepts them in any order and
 * builds an instance only after both have arrived.
 */
package biz.selrevio.camera.file;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The JSON body of the camera's delete requests (deletemedialist, deletemediadirectories), built by
 * CameraFileApi as (media type ordinal, names): {"media_type":N,"medias":[...]}. The key
 * "media_type" is the one the media API's query uses; "medias" is the parameter's name.
 */
@kotlinx.serialization.Serializable
public final class FirmwareRequestCoroutine {

    /**
     * kotlinx.serialization reaches the serializer for this type through Companion.serializer(),
     * which returns the one shared Serializer.
     */
    public static final Companion Companion = new Companion();

    public final int mediaType;

    public final List<String> medias;

    public FirmwareRequestCoroutine(int mediaType, List<String> medias) {
        // A null list throws here, with "medias" in the message, so every instance holds a
        // non-null list.
        Intrinsics.checkNotNullParameter(medias, "medias");
        this.mediaType = mediaType;
        this.medias = medias;
    }

    public static final class Companion {
        public final kotlinx.serialization.KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /** Elements: media_type 0, medias 1, both required. */
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {

        public static final Serializer INSTANCE = new Serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 2 must match the two addElement calls below; false marks each
            // element as not optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("biz.selrevio.camera.file.FirmwareRequestCoroutine", INSTANCE, 2);
            desc.addElement("media_type", false);
            desc.addElement("medias", false);
            descriptor = desc;
        }

        /**
         * A single list-of-strings serializer is shared by childSerializers, serialize and
         * deserialize.
         */
        private static final kotlinx.serialization.KSerializer MEDIAS =
                new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE);

        @Override
        public final kotlinx.serialization.KSerializer[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, MEDIAS};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FirmwareRequestCoroutine value = (FirmwareRequestCoroutine) obj;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.mediaType);
            output.encodeSerializableElement(descriptor, 1, MEDIAS, value.medias);
            output.endStructure(descriptor);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // seen is a bitmask: 1 is set when media_type is read and 2 when medias is read, so 3
            // means both were present.
            int seen = 0;
            int mediaType = 0;
            List<String> medias = null;
            while (true) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the object; before it, the
                // elements can come in either order.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    mediaType = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    medias = (List<String>) input.decodeSerializableElement(descriptor, 1, MEDIAS, medias);
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 throws, because the descriptor declares only two
                    // elements.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // For example, input {"medias":["a.jpg"]} leaves seen at 2, so a missing-field
            // exception is thrown for media_type. An empty medias array still counts as present.
            if (seen != 3) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            }
            return new FirmwareRequestCoroutine(mediaType, medias);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-parameter serializers to
            // return.
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
