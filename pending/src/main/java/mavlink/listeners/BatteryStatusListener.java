package mavlink.listeners;

import definitions.BatteryStatus;

/**
 * Callback that receives each BatteryStatus passed in by the code that owns it.
 */
public interface BatteryStatusListener {

    void onBatteryStatus(BatteryStatus status);
}
