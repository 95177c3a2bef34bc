package util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The AIDL stubs' parcel helper (what AIDL generates as _Parcel): a typed object as the proxies
 * write it with Parcel.writeTypedObject, an int 0 for null or 1 followed by the object.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
