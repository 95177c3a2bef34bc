package messages;

/**
 * Written for the rebuild (missing from the first commit): the companion of {@link DataTypeSignature}, which
 * UavCanFrameBuilder names by type; it carries no member the code uses.
 */
public final class DataTypeSignatureCompanion {
    DataTypeSignatureCompanion() {
    }
}
