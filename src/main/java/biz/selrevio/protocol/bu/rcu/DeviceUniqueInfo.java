/*
 * Holds a device's identity as one fixed int plus two texts filled in after construction, and
 * writes it to and reads it from a Parcel. The int goes through the constructor, while deviceId
 * and serialNumber stay null until a caller assigns them. Equality and hash cover all three
 * fields, and the Parcel round trip writes and reads them in the same order.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Unique identity of one device (controller or air unit): the device value from the frame, then
 * the id and serial number when the payload carries them. Parcel layout: the value, then the two
 * texts.
 */
public final class DeviceUniqueInfo implements Parcelable {
    public final int value;

    /**
     * Public and mutable, and null until assigned. hashCode includes it, so assigning it while the
     * object sits in a hash-based set or map leaves the object filed under its old hash.
     */
    public String deviceId;

    public String serialNumber;

    public DeviceUniqueInfo(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceUniqueInfo)) return false;
        DeviceUniqueInfo other = (DeviceUniqueInfo) o;
        return value == other.value && Objects.equals(deviceId, other.deviceId) && Objects.equals(serialNumber, other.serialNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, deviceId, serialNumber);
    }

    @Override
    public String toString() {
        return "DeviceUniqueInfo(value=" + value + ", deviceId=" + deviceId + ", serialNumber=" + serialNumber + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The int goes first because createFromParcel needs it for the constructor before it can
        // read the two texts.
        out.writeInt(value);
        out.writeString(deviceId);
        out.writeString(serialNumber);
    }

    public static final Creator<DeviceUniqueInfo> CREATOR = new Creator<DeviceUniqueInfo>() {
        @Override
        public DeviceUniqueInfo createFromParcel(Parcel in) {
            // Reads back in the order written: the int for the constructor, then deviceId, then
            // serialNumber.
            DeviceUniqueInfo info = new DeviceUniqueInfo(in.readInt());
            info.deviceId = in.readString();
            info.serialNumber = in.readString();
            return info;
        }

        @Override
        public DeviceUniqueInfo[] newArray(int size) {
            return new DeviceUniqueInfo[size];
        }
    };
}
