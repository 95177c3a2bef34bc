package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import biz.selrevio.protocol.bu.camera.DeviceUniqueInfo;

/**
 * Written for the rebuild: an R8-merged Parcelable creator of the shrunk build (one creator shared by
 * several types, chosen by kind) with no library counterpart. Only the kind the app's code creates:
 * 9, DeviceUniqueInfo, read back in the order writeToParcel writes it (serial number, then uid).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 9) {
            return new DeviceUniqueInfo(parcel.readString(), parcel.readString());
        }
        throw new IllegalStateException("no Parcelable type for kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 9) {
            return new DeviceUniqueInfo[size];
        }
        throw new IllegalStateException("no Parcelable type for kind " + kind);
    }
}
