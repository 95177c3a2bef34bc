package mavlink;

import com.divpundir.mavlink.api.MavFrame;

/**
 * Written for the rebuild (missing from the first commit): receives every MAVLink frame a transport reads.
 * MavTransport.handleFrame registers one; FlyController implements it. Only the member the code calls.
 */
public interface MavFrameListener {
    void handleFrame(MavFrame frame);
}
