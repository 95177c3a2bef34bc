package mavlink.listeners;

import definitions.BatteryState;

/**
 * Callback that takes a BatteryState value and returns nothing.
 */
public interface DataCallback {

    void onData(BatteryState batteryState);
}
