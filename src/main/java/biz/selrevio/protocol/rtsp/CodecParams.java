package biz.selrevio.protocol.rtsp;

/**
 * Written for the rebuild (missing from the first commit): the video parameter sets an RTSP stream's SDP carries,
 * the common type of AvcParams (H.264 SPS/PPS) and HevcParams (H.265 VPS/SPS/PPS). Callers tell them apart by type.
 */
public abstract class CodecParams {
}
