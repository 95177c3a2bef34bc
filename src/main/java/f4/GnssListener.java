package f4;

/**
 * Written for the rebuild (missing from the first commit): a listener a GNSS client hands to its receiver
 * (GnssClientBase.setConfigListener / setCmdHandler / setPushHandler). The receiver passes it each complete frame
 * of its kind (RTCM3 to the command handler, UBX to the push handler); a listener that does not override onFrame
 * ignores them.
 */
public interface GnssListener extends payload.Payload {
    default void onFrame(byte[] frame) {
    }
}
