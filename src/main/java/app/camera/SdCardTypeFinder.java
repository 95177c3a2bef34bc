/*
 * Returns the SdCardType whose getValue equals the code, or UN_KNOW when none matches.
 */
package app.camera;

public final class SdCardTypeFinder {
    public static SdCardType findByValue(int value) {
        for (SdCardType sdCardType : SdCardType.getEntries()) {
            if (value == sdCardType.getValue()) {
                return sdCardType;
            }
        }
        return SdCardType.UN_KNOW;
    }
}
