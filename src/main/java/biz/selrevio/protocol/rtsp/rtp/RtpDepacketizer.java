package biz.selrevio.protocol.rtsp.rtp;

/**
 * Written for the rebuild (missing from the first commit): what the RTSP client holds its RTP
 * parser as (AndroidRtpParser is the one implementation). unPackage takes one received packet,
 * with its length; release frees the parser, after which packets are dropped.
 */
public interface RtpDepacketizer {
    void unPackage(byte[] data, int length);

    void release();
}
