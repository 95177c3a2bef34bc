/*
 * Callback whose onMessage receives one RcChannels MAVLink message per call.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.RcChannels;

public interface MessageListener {
     void onMessage(RcChannels message);
}
