package biz.selrevio.protocol.rtsp.rtp;

import kotlin.jvm.functions.Function4;

/**
 * Written for the rebuild (missing from the first commit): passes the frames AndroidRtpParser's
 * native side reports on to the parser's callback; frames arriving after release are dropped.
 */
public final class FrameListenerAdapter implements FrameListener {
    private final AndroidRtpParser parser;
    private final Function4 callback;

    public FrameListenerAdapter(AndroidRtpParser parser, Function4 callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onFrame(byte[] frame, int seq, long timestamp, boolean isKey) {
        if (!parser.isReleased) {
            callback.invoke(frame, seq, timestamp, isKey);
        }
    }
}
