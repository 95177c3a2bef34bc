/*
 * Returns the PictureMode whose getValue equals the code, or null when none matches.
 */
package app.camera;

public final class PictureModeFinder {
    public static PictureMode findByValue(int value) {
        for (PictureMode pictureMode : PictureMode.getEntries()) {
            if (value == pictureMode.getValue()) {
                return pictureMode;
            }
        }
        return null;
    }
}
