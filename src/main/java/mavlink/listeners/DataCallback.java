/*
 * Callback interface that receives one ExtendedSysState MAVLink message per call.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.ExtendedSysState;

public interface DataCallback {

    void onData(ExtendedSysState batteryState);
}
