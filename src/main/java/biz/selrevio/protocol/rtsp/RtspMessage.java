package biz.selrevio.protocol.rtsp;

/**
 * Written for the rebuild (missing from the first commit; the shrunk build merged it into an
 * unrelated class): what an RTSP request and response share. b holds the headers (null when
 * none were given) and c the protocol version, "RTSP/1.0"; the subclasses and clients read them
 * by these names.
 */
public abstract class RtspMessage {
    public Object b;
    public Object c;

    public RtspMessage(RtspHeaders rtspHeaders) {
        this.b = rtspHeaders;
        this.c = "RTSP/1.0";
    }
}
