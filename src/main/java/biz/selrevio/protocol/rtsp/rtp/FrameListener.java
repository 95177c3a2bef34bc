package biz.selrevio.protocol.rtsp.rtp;

/**
 * Written for the rebuild (missing from the first commit): what AndroidRtpParser's native side
 * reports each reassembled frame to (frame bytes, RTP sequence number, RTP timestamp, key frame).
 */
public interface FrameListener {
    void onFrame(byte[] frame, int seq, long timestamp, boolean isKey);
}
