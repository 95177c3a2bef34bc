/*
 * Immutable value pairing a FileTransType with a port that the constructor always sets to 209.
 * equals, hashCode and toString each cover both fields.
 */
package app.transfer;

public final class TransFileConfig {

    public final FileTransType fileTransType;
    public final int port;

    public TransFileConfig(FileTransType fileTransType) {
        this.fileTransType = fileTransType;
        this.port = 209;
    }

    public final FileTransType getFileTransType() {
        return this.fileTransType;
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransFileConfig)) {
            return false;
        }
        TransFileConfig config = (TransFileConfig) other;
        return this.fileTransType == config.fileTransType && this.port == config.port;
    }

    @Override
    public final int hashCode() {
        int result = this.fileTransType.hashCode();
        // Integer.hashCode(209) is 209, so the hash equals fileTransType.hashCode() * 31 + 209.
        return (result * 31) + Integer.hashCode(this.port);
    }

    @Override
    public final String toString() {
        return "TransFileConfig(fileTransType=" + this.fileTransType + ", port=" + this.port + ')';
    }
}
