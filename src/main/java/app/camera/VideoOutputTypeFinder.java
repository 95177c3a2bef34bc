/*
 * Returns the VideoOutputType at the given ordinal, falling back to HDMI when the ordinal matches
 * no entry.
 */
package app.camera;

public final class VideoOutputTypeFinder {
    public static VideoOutputType findByOrdinal(int ordinal) {
        for (VideoOutputType videoOutputType : VideoOutputType.getEntries()) {
            if (videoOutputType.ordinal() == ordinal) {
                return videoOutputType;
            }
        }
        return VideoOutputType.HDMI;
    }
}
