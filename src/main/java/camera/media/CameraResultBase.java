package camera.media;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * The common head of the camera media API's JSON answers: "code", "success" and "message"
 * (elements 0 to 2 of each result's descriptor, all optional). A key missing from the input leaves
 * its default: code 0, success false, message "".
 */
public abstract class CameraResultBase {
    public int code;
    public boolean isSuccess;
    public String message;

    public CameraResultBase() {
        this.message = "";
    }

    /**
     * Used by the decoders: bit 0, 1 and 2 of seenBits mark code, success and message as read.
     */
    public CameraResultBase(int seenBits, int code, boolean success, String message) {
        this.code = (seenBits & 1) == 0 ? 0 : code;
        this.isSuccess = (seenBits & 2) != 0 && success;
        this.message = (seenBits & 4) == 0 ? "" : message;
    }

    /**
     * Writes elements 0 to 2; a default value is left out unless the format asks for defaults.
     */
    public static void writeSelf(CameraResultBase self, CompositeEncoder output, SerialDescriptor desc) {
        if (output.shouldEncodeElementDefault(desc, 0) || self.code != 0) {
            output.encodeIntElement(desc, 0, self.code);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || self.isSuccess) {
            output.encodeBooleanElement(desc, 1, self.isSuccess);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !"".equals(self.message)) {
            output.encodeStringElement(desc, 2, self.message);
        }
    }

    public static void write$Self(CameraResultBase self, CompositeEncoder output, SerialDescriptor desc) {
        writeSelf(self, output, desc);
    }
}
