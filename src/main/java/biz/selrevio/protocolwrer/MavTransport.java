/*
 * Contract for a MAVLink transport: callers register a frame listener, send messages tagged with a
 * component id, and release the transport when done.
 */
package biz.selrevio.protocolwrer;

import com.divpundir.mavlink.api.MavMessage;

import mavlink.MavFrameListener;

public interface MavTransport {
    void handleFrame(MavFrameListener listener);
    void release();
    void sendMessage(byte componentId, MavMessage message);
}
