/*
 * Returns the SdCardState whose getValue equals the code, or NOT_INSERTED when none matches.
 */
package app.camera;

public final class SdCardStatusFinder {
    public static SdCardState findByValue(int value) {
        for (SdCardState sdCardState : SdCardState.getEntries()) {
            if (value == sdCardState.getValue()) {
                return sdCardState;
            }
        }
        return SdCardState.NOT_INSERTED;
    }
}
