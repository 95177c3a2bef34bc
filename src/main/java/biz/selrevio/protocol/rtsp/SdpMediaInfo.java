/*
 * Mutable description of one media section, starting as video with payload type 96 and an empty
 * format and track id; codecParams stays null until set.
 */
package biz.selrevio.protocol.rtsp;

public final class SdpMediaInfo {
    public CodecParams codecParams;
    public String mediaFormat = "";
    public String mediaType = "video";
    public int payloadType = 96;
    public String trackId = "";

    public String toString() {
        return "SDPMediaInfo(mediaType='" + this.mediaType + "', payload=" + this.payloadType + ", protocol='', mediaFormat='" + this.mediaFormat + "', trackId='" + this.trackId + "')";
    }
}
