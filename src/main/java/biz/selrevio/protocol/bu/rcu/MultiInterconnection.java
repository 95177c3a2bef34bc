/*
 * Holds an interconnection setting as two required enums plus three optional ones, and writes it
 * into an Android Parcel. The two-argument constructor sets only the required pair, and the
 * five-argument constructor or the setters add the optional parts. Every field can be replaced
 * after construction, so equals and hashCode follow the current values. writeToParcel hands each
 * enum to its own writeToParcel and puts a presence flag in front of each optional one.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Interconnection setting: mode and plane mode, with the optional relay, relay target and supported function.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class MultiInterconnection implements Parcelable {
    /**
     * These two are written without a null check, so mode and planeMode must be non-null before
     * writeToParcel runs.
     */
    private InterconnectionMode mode;
    private PlaneMode planeMode;
    /**
     * Optional. Null means absent and takes a single 0 int in the parcel.
     */
    private RepeatEnMode repeatEnMode;
    private RepeatBindDestDev repeatBindDestDev;
    private MultiSupportFunctionType supportFunctionType;

    /** Mode and plane mode only; relay, relay target and supported function stay absent. */
    public MultiInterconnection(InterconnectionMode mode, PlaneMode planeMode) {
        this(mode, planeMode, null, null, null);
    }

    public MultiInterconnection(InterconnectionMode mode, PlaneMode planeMode, RepeatEnMode repeatEnMode, RepeatBindDestDev repeatBindDestDev, MultiSupportFunctionType supportFunctionType) {
        this.mode = mode;
        this.planeMode = planeMode;
        this.repeatEnMode = repeatEnMode;
        this.repeatBindDestDev = repeatBindDestDev;
        this.supportFunctionType = supportFunctionType;
    }

    public final InterconnectionMode getMode() {
        return mode;
    }

    /**
     * Any setter also changes hashCode, so an instance should not be changed while it is held as a
     * HashMap key or HashSet member.
     */
    public final void setMode(InterconnectionMode mode) {
        this.mode = mode;
    }

    public final PlaneMode getPlaneMode() {
        return planeMode;
    }

    public final void setPlaneMode(PlaneMode planeMode) {
        this.planeMode = planeMode;
    }

    public final RepeatEnMode getRepeatEnMode() {
        return repeatEnMode;
    }

    public final void setRepeatEnMode(RepeatEnMode repeatEnMode) {
        this.repeatEnMode = repeatEnMode;
    }

    public final RepeatBindDestDev getRepeatBindDestDev() {
        return repeatBindDestDev;
    }

    public final void setRepeatBindDestDev(RepeatBindDestDev repeatBindDestDev) {
        this.repeatBindDestDev = repeatBindDestDev;
    }

    public final MultiSupportFunctionType getSupportFunctionType() {
        return supportFunctionType;
    }

    public final void setSupportFunctionType(MultiSupportFunctionType supportFunctionType) {
        this.supportFunctionType = supportFunctionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiInterconnection)) return false;
        MultiInterconnection other = (MultiInterconnection) o;
        // Objects.equals treats two nulls as equal. Two settings with the same mode and plane mode
        // and no optional parts therefore compare equal.
        return Objects.equals(mode, other.mode) && Objects.equals(planeMode, other.planeMode) && Objects.equals(repeatEnMode, other.repeatEnMode) && Objects.equals(repeatBindDestDev, other.repeatBindDestDev) && Objects.equals(supportFunctionType, other.supportFunctionType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, planeMode, repeatEnMode, repeatBindDestDev, supportFunctionType);
    }

    @Override
    public String toString() {
        return "MultiInterconnection(" + "mode=" + mode + ", " + "planeMode=" + planeMode + ", " + "repeatEnMode=" + repeatEnMode + ", " + "repeatBindDestDev=" + repeatBindDestDev + ", " + "supportFunctionType=" + supportFunctionType + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel format. An instance built with the two-argument constructor
        // writes mode, plane mode, then three 0 flags.
        mode.writeToParcel(out, flags);
        planeMode.writeToParcel(out, flags);
        if (repeatEnMode == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            repeatEnMode.writeToParcel(out, flags);
        }
        if (repeatBindDestDev == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            repeatBindDestDev.writeToParcel(out, flags);
        }
        // With supportFunctionType set to MULTI_CONTROL, the tail is the int 1 followed by the
        // string MULTI_CONTROL, since that enum writes its name.
        if (supportFunctionType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            supportFunctionType.writeToParcel(out, flags);
        }
    }

    /**
     * Reading back has to follow writeToParcel's order and take a flag before each optional part.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<MultiInterconnection> CREATOR = (Creator) new RcuParcelCreator(13);
}
