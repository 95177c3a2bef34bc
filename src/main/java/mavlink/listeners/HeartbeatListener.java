/*
 * Callback that receives a VehicleInfo object through its onHeatBeat method.
 */
package mavlink.listeners;

import vehicle.VehicleInfo;

public interface HeartbeatListener {
    void onHeatBeat(VehicleInfo vehicleInfo);
}
