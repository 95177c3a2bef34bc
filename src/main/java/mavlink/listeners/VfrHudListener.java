/*
 * Callback receiving VFR_HUD MAVLink messages, which carry airspeed, groundspeed, heading and
 * altitude.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.VfrHud;

public interface VfrHudListener {

    void onVFRHud(VfrHud vfrState);
}
