package f4;

import java.nio.charset.StandardCharsets;

/**
 * Written for the rebuild (missing from the first commit): a TCP GNSS client's session with an NTRIP caster
 * (TcpGnssClient.reader). The client's receiver hands it the caster's reply lines as they arrive (its ackHandler:
 * the frames that begin "ICY", "HTTP", "SOURCETABLE" or "ERROR"); the session keeps the latest one.
 */
public class NtripSession implements GnssListener {
    public volatile String reply;

    @Override
    public void onFrame(byte[] frame) {
        this.reply = new String(frame, StandardCharsets.US_ASCII);
    }
}
