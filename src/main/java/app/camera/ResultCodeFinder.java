/*
 * Returns the ResultCode at the given ordinal, or SUCCESS when the ordinal matches no entry.
 */
package app.camera;

public final class ResultCodeFinder {
    public static ResultCode findByOrdinal(int ordinal) {
        for (ResultCode resultCode : ResultCode.getEntries()) {
            if (resultCode.ordinal() == ordinal) {
                return resultCode;
            }
        }
        return ResultCode.SUCCESS;
    }
}
