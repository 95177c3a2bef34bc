/*
 * Callback interface that receives one decoded BatteryStatus MAVLink message per call.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.BatteryStatus;

public interface BatteryStatusListener {

    void onBatteryStatus(BatteryStatus status);
}
