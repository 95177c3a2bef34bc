package listener;

/**
 * Written for the rebuild (missing from the first commit): what the GNSS view models' RTCM listeners
 * (GnssRtcmListener, RtkRtcmListener) implement, receiving one RTCM correction payload at a time.
 */
public interface RtcmDataListener {
    void onRtcmData(byte[] data);
}
