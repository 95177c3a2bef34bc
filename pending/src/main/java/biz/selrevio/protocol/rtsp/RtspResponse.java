package biz.selrevio.protocol.rtsp;

import biz.selrevio.protocol.camera.siyi.VerifyCodeResponseType;

public final class RtspResponse extends androidx.appcompat.app.b0_2 {
    /**
     * The clients' onData drops any chunk shorter than minLength.minSize() before trying to parse
     * it.
     */
    public static final VerifyCodeResponseType minLength = new VerifyCodeResponseType(29, 0);
    public String body;
    public int statusCode;
    public String statusMessage;

    /**
     * The headers are held by the superclass and read back through field b, which may be null.
     */
    public RtspResponse(RtspHeaders rtspHeaders) {
        super(rtspHeaders);
    }
}
