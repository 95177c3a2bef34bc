package app.camera;

/**
 * Looks up an operation result by its ordinal, falling back to SUCCESS.
 */
public final class ResultCodeLookup {
    /**
     * Matches by ordinal, so reordering the entries changes results. Unmatched input, including
     * negatives, gives SUCCESS.
     */
    public static OperationResult entries(int ordinal) {
        for (OperationResult resultCode : OperationResult.getEntries()) {
            if (resultCode.ordinal() == ordinal) {
                return resultCode;
            }
        }
        return OperationResult.SUCCESS;
    }
}
