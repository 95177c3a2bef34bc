/*
 * Holds a device's serial number and uid as a Parcelable value. equals, hashCode and writeToParcel
 * all use both strings, in the order serialNumber then uid.
 */
package biz.selrevio.protocol.bu.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelableCreator;

public final class DeviceUniqueInfo implements Parcelable {

    public static final Parcelable.Creator<DeviceUniqueInfo> CREATOR = new ParcelableCreator(9);

    public String serialNumber;

    public String uid;

    /**
     * The no-argument form starts both fields as empty strings.
     */
    public DeviceUniqueInfo() {
        this("", "");
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceUniqueInfo)) {
            return false;
        }
        DeviceUniqueInfo deviceUniqueInfo = (DeviceUniqueInfo) other;
        if (!Intrinsics.areEqual(this.serialNumber, deviceUniqueInfo.serialNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.uid, deviceUniqueInfo.uid);
    }

    /**
     * Keep both fields non-null, because hashCode calls hashCode on each of them, while equals
     * tolerates nulls through areEqual.
     */
    public final int hashCode() {
        // Example: serialNumber "A" (hash 65) and uid "B" (hash 66) give 65 * 31 + 66 = 2081.
        return this.uid.hashCode() + (this.serialNumber.hashCode() * 31);
    }

    public final String toString() {
        return m1_2.p(new StringBuilder("DeviceUniqueInfo(serialNumber=").append(this.serialNumber).append(", uid="), this.uid, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The reading side must take the two strings back in this order, serialNumber first.
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.uid);
    }

    public DeviceUniqueInfo(String serialNumber, String uid) {
        // A null for either argument makes checkNotNullParameter throw before any field is set.
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.serialNumber = serialNumber;
        this.uid = uid;
    }
}
