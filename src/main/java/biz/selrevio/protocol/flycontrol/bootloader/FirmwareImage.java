/*
 * Value pairing an optional board id with image bytes, where equality, hashing and toString all
 * use the array's contents rather than its reference.
 */
package biz.selrevio.protocol.flycontrol.bootloader;

import java.util.Arrays;
import java.util.Objects;

public final class FirmwareImage {

    /**
     * May be null; a null id hashes as 0 and equals only another null id.
     */
    public final Integer boardId;

    public final byte[] data;

    public FirmwareImage(
            Integer boardId,
            byte[] data) {
        this.boardId = boardId;
        this.data = data;
    }

    @Override
    public final String toString() {
        // Prints every byte, so a large image yields a very long string.
        return ("FirmwareImage(boardId=" + this.boardId + ", data=" + Arrays.toString(this.data) + ")");
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals; for example, a null id with an empty array gives 0*31 + 1 =
        // 1, since Arrays.hashCode of an empty array is 1.
        return ((this.boardId == null ? 0 : this.boardId.hashCode()) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final boolean equals(
            Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirmwareImage)) {
            return false;
        }
        FirmwareImage other2 = (FirmwareImage) other;
        if (!Objects.equals(this.boardId, other2.boardId)) {
            return false;
        }
        // the data arrays are compared by content
        if (!Arrays.equals(this.data, other2.data)) {
            return false;
        }
        return true;
    }
}
