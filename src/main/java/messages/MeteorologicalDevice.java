/*
 * Immutable snapshot of one meteorological source, identified by its systemId and componentId
 * bytes. It holds the time the source was last received plus its latest GNSS and sensor readings,
 * and either reading may be null. Changes are made by building a new instance through copy$default
 * rather than by mutation. equals, hashCode and toString cover all five fields.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;

public final class MeteorologicalDevice {
    /**
     * Java bytes are signed, so an id above 127 is held as a negative value; for example, 200
     * becomes -56.
     */
    public final byte systemId;
    public final byte componentId;
    public final long lastReceiveTime;
    public final MeteorologicalGnssData gnssData;
    public final MeteorologicalSensorData sensorData;

    public MeteorologicalDevice(byte systemId, byte componentId, long lastReceiveTime, MeteorologicalGnssData gnssData, MeteorologicalSensorData sensorData) {
        this.systemId = systemId;
        this.componentId = componentId;
        this.lastReceiveTime = lastReceiveTime;
        this.gnssData = gnssData;
        this.sensorData = sensorData;
    }

    /**
     * Each set mask bit takes that field from the source instead of from the argument: 1 systemId,
     * 2 componentId, 4 lastReceiveTime, 8 gnssData, 16 sensorData. Example: mask 27 (1+2+8+16)
     * keeps the ids and both readings and uses the passed lastReceiveTime. The ids have no
     * argument, so when their bit is clear they become 0.
     */
    public static MeteorologicalDevice copy$default(MeteorologicalDevice meteorologicalDevice, long lastReceiveTime, MeteorologicalGnssData meteorologicalGnssData, MeteorologicalSensorData meteorologicalSensorData, int mask) {
        byte systemId = (mask & 1) != 0 ? meteorologicalDevice.systemId : (byte) 0;
        byte componentId = (mask & 2) != 0 ? meteorologicalDevice.componentId : (byte) 0;
        if ((mask & 4) != 0) {
            lastReceiveTime = meteorologicalDevice.lastReceiveTime;
        }
        long receiveTime = lastReceiveTime;
        if ((mask & 8) != 0) {
            meteorologicalGnssData = meteorologicalDevice.gnssData;
        }
        if ((mask & 16) != 0) {
            meteorologicalSensorData = meteorologicalDevice.sensorData;
        }
        return new MeteorologicalDevice(systemId, componentId, receiveTime, meteorologicalGnssData, meteorologicalSensorData);
    }

    public final MeteorologicalSensorData getSensorData() {
        return this.sensorData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeteorologicalDevice)) {
            return false;
        }
        MeteorologicalDevice meteorologicalDevice = (MeteorologicalDevice) obj;
        byte b = meteorologicalDevice.systemId;
        if (this.systemId != b) {
            return false;
        }
        // GNSS and sensor data compare through their own equals via null-safe areEqual, so two
        // devices with the same ids but different readings are unequal.
        return this.componentId == meteorologicalDevice.componentId && this.lastReceiveTime == meteorologicalDevice.lastReceiveTime && Intrinsics.areEqual(this.gnssData, meteorologicalDevice.gnssData) && Intrinsics.areEqual(this.sensorData, meteorologicalDevice.sensorData);
    }

    @Override
    public final int hashCode() {
        int hashCode = Byte.hashCode(this.systemId) * 31;
        int componentHash = s4.d_2.a(this.componentId, hashCode, 31);
        int timeHash = androidx.activity.b_2.e(this.lastReceiveTime, componentHash, 31);
        MeteorologicalGnssData gnss = this.gnssData;
        // A null gnssData or sensorData contributes 0, so a partly filled device still hashes.
        int gnssHash = (timeHash + (gnss == null ? 0 : gnss.hashCode())) * 31;
        MeteorologicalSensorData sensor = this.sensorData;
        return gnssHash + (sensor != null ? sensor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MeteorologicalDevice(systemId=");
        s4.d_2.k(this.systemId, sb, ", componentId=");
        s4.d_2.k(this.componentId, sb, ", lastReceiveTime=");
        sb.append(this.lastReceiveTime);
        sb.append(", gnssData=");
        sb.append(this.gnssData);
        sb.append(", sensorData=");
        sb.append(this.sensorData);
        sb.append(')');
        return sb.toString();
    }
}
