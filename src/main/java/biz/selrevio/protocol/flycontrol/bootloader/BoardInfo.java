/*
 * Immutable value holding three integers reported for a board, with equality, hashing and string
 * form all derived from those three fields, so two instances are equal exactly when all three
 * match.
 */
package biz.selrevio.protocol.flycontrol.bootloader;

public final class BoardInfo {
    public final int boardId;
    public final int bootloaderVersion;
    public final int flashSize;

    public BoardInfo(
            int boardId,
            int bootloaderVersion,
            int flashSize) {
        this.boardId = boardId;
        this.bootloaderVersion = bootloaderVersion;
        this.flashSize = flashSize;
    }

    @Override
    public final String toString() {
        return ("BoardInfo(boardId=" + this.boardId + ", bootloaderVersion=" + this.bootloaderVersion + ", flashSize=" + this.flashSize + ")");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal instances hash alike; for example (1, 2, 3) gives (1*31+2)*31+3 =
        // 1026.
        return (((Integer.hashCode(this.boardId) * 31) + Integer.hashCode(this.bootloaderVersion)) * 31) + Integer.hashCode(this.flashSize);
    }

    @Override
    public final boolean equals(
            Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so an instanceof check is enough to keep equality symmetric.
        if (!(other instanceof BoardInfo)) {
            return false;
        }
        BoardInfo other2 = (BoardInfo) other;
        if (this.boardId != other2.boardId) {
            return false;
        }
        if (this.bootloaderVersion != other2.bootloaderVersion) {
            return false;
        }
        if (this.flashSize != other2.flashSize) {
            return false;
        }
        return true;
    }
}
