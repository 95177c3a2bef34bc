/*
 * Decodes a 32-bit MAVLink system-status sensor mask, once, in the constructor, into a BitSet and
 * named booleans for sensors such as gyro, GPS, battery and geofence. Each set bit of the int is
 * copied into bits. Each flag is then read at the position of the lowest set bit of that sensor's
 * MavSysStatusSensor value. All fields are final, so a new instance is built for each mask.
 */
package messages;

import java.util.BitSet;

import com.divpundir.mavlink.definitions.common.MavSysStatusSensor;

public final class SensorHealth {
    /**
     * Holds the full mask, so a sensor without a named flag can still be checked by bit index.
     */
    public final BitSet bits;
    public final boolean gyro3dHealthy;
    public final boolean accel3dHealthy;
    public final boolean mag3dHealthy;
    public final boolean absolutePressureHealthy;
    public final boolean differentialPressureHealthy;
    public final boolean gpsHealthy;
    public final boolean batteryHealthy;
    public final boolean prearmCheckHealthy;
    public final boolean laserPositionHealthy;
    public final boolean opticalFlowHealthy;
    public final boolean terrainHealthy;
    public final boolean geofenceHealthy;
    public final boolean ahrsHealthy;
    public final boolean rcReceiverHealthy;
    public final boolean proximityHealthy;
    public final boolean satcomHealthy;

    /**
     * The whole int is the mask. Bit 31 is read like any other, so a negative i marks the sensor
     * at that position.
     */
    public SensorHealth(int i) {
        // Size 32 matches the int's width; no bit above 31 is ever set.
        BitSet bitSet = new BitSet(32);
        this.bits = bitSet;
        // Expand the 32-bit health mask into a BitSet.
        for (int bit = 0; bit < 32; bit++) {
            // 1 << 31 is the sign bit, still a single bit, so this test covers it too. Example: i
            // = 5 sets bits 0 and 2.
            if ((i & (1 << bit)) != 0) {
                bitSet.set(bit);
            }
        }
        // Each flag's index is the bit position of the sensor's value. An index of
        // 32 or more always reads false, since no bit above 31 is ever set; a negative index
        // throws.
        this.gyro3dHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_SENSOR_3D_GYRO.getValue_pVg5ArA()));
        // Example: if a sensor's value were 0x20, it has five trailing zeros, so its flag reads
        // bit 5 of the mask.
        this.accel3dHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_SENSOR_3D_ACCEL.getValue_pVg5ArA()));
        this.mag3dHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_SENSOR_3D_MAG.getValue_pVg5ArA()));
        this.absolutePressureHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.ABSOLUTE_PRESSURE.getValue_pVg5ArA()));
        this.differentialPressureHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.DIFFERENTIAL_PRESSURE.getValue_pVg5ArA()));
        this.gpsHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.GPS.getValue_pVg5ArA()));
        this.batteryHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.BATTERY.getValue_pVg5ArA()));
        this.prearmCheckHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_PREARM_CHECK.getValue_pVg5ArA()));
        this.laserPositionHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.LASER_POSITION.getValue_pVg5ArA()));
        this.opticalFlowHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.OPTICAL_FLOW.getValue_pVg5ArA()));
        bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.VISION_POSITION.getValue_pVg5ArA()));
        this.terrainHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_TERRAIN.getValue_pVg5ArA()));
        this.geofenceHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_GEOFENCE.getValue_pVg5ArA()));
        this.ahrsHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.MAV_SYS_STATUS_AHRS.getValue_pVg5ArA()));
        this.rcReceiverHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.RC_RECEIVER.getValue_pVg5ArA()));
        this.proximityHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.PROXIMITY.getValue_pVg5ArA()));
        this.satcomHealthy = bitSet.get(Integer.numberOfTrailingZeros(MavSysStatusSensor.SATCOM.getValue_pVg5ArA()));
    }
}
