package util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel helpers of the remote-controller binder, as the AIDL compiler generates them: an object
 * travels as an int presence flag (0 for null) followed by its own writeToParcel; a list as its
 * size (-1 for null) followed by each element in that form.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Reads what writeTypedObject wrote: null on a 0 flag, else the creator's object. */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            writeTypedObject(parcel, list.get(i));
        }
    }
}
