/*
 * Collects the interconnection status the controller reports as four optional enums, and writes it
 * into an Android Parcel. An instance can start empty and gain parts one setter at a time, or be
 * built whole with the four-argument constructor. equals, hashCode and toString all read the same
 * four fields, nulls included. writeToParcel puts an int flag before every part, so even a report
 * with no parts writes four ints.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Interconnection report; each part is absent until the controller reports it.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class MultiInterconnectionReport implements Parcelable {
    /**
     * Any of the four may be null at any time, and no method here rejects a null part.
     */
    private SelfMultiMode selfMultiMode;
    private MainViceLinkStatus mainViceLinkStatus;
    private RcReplayControlStatus rcReplayControlStatus;
    private DualCtlStatus dualCtlStatus;

    /** Starts empty; the parser fills the fields through the setters. */
    public MultiInterconnectionReport() {
    }

    /**
     * Takes all four parts at once, and any of them may be null.
     */
    public MultiInterconnectionReport(SelfMultiMode selfMultiMode, MainViceLinkStatus mainViceLinkStatus, RcReplayControlStatus rcReplayControlStatus, DualCtlStatus dualCtlStatus) {
        this.selfMultiMode = selfMultiMode;
        this.mainViceLinkStatus = mainViceLinkStatus;
        this.rcReplayControlStatus = rcReplayControlStatus;
        this.dualCtlStatus = dualCtlStatus;
    }

    public final SelfMultiMode getSelfMultiMode() {
        return selfMultiMode;
    }

    /**
     * Each setter changes what equals and hashCode return, so a report should not be changed while
     * it is held as a HashMap key or HashSet member.
     */
    public final void setSelfMultiMode(SelfMultiMode selfMultiMode) {
        this.selfMultiMode = selfMultiMode;
    }

    public final MainViceLinkStatus getMainViceLinkStatus() {
        return mainViceLinkStatus;
    }

    public final void setMainViceLinkStatus(MainViceLinkStatus mainViceLinkStatus) {
        this.mainViceLinkStatus = mainViceLinkStatus;
    }

    public final RcReplayControlStatus getRcReplayControlStatus() {
        return rcReplayControlStatus;
    }

    public final void setRcReplayControlStatus(RcReplayControlStatus rcReplayControlStatus) {
        this.rcReplayControlStatus = rcReplayControlStatus;
    }

    public final DualCtlStatus getDualCtlStatus() {
        return dualCtlStatus;
    }

    public final void setDualCtlStatus(DualCtlStatus dualCtlStatus) {
        this.dualCtlStatus = dualCtlStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiInterconnectionReport)) return false;
        MultiInterconnectionReport other = (MultiInterconnectionReport) o;
        // Parts that are null in both reports match. A part that is null in one report and set in
        // the other makes them differ.
        return Objects.equals(selfMultiMode, other.selfMultiMode) && Objects.equals(mainViceLinkStatus, other.mainViceLinkStatus) && Objects.equals(rcReplayControlStatus, other.rcReplayControlStatus) && Objects.equals(dualCtlStatus, other.dualCtlStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selfMultiMode, mainViceLinkStatus, rcReplayControlStatus, dualCtlStatus);
    }

    @Override
    public String toString() {
        return "MultiInterconnectionReport(" + "selfMultiMode=" + selfMultiMode + ", " + "mainViceLinkStatus=" + mainViceLinkStatus + ", " + "rcReplayControlStatus=" + rcReplayControlStatus + ", " + "dualCtlStatus=" + dualCtlStatus + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each part is written as a flag then its value, in declaration order. A report with only
        // mainViceLinkStatus set to CONNECTED writes 0, then 1 and the string CONNECTED, then 0
        // and 0.
        if (selfMultiMode == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            selfMultiMode.writeToParcel(out, flags);
        }
        if (mainViceLinkStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mainViceLinkStatus.writeToParcel(out, flags);
        }
        if (rcReplayControlStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            rcReplayControlStatus.writeToParcel(out, flags);
        }
        if (dualCtlStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            dualCtlStatus.writeToParcel(out, flags);
        }
    }

    /**
     * Reading back has to follow writeToParcel's order and take the flag before each part.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<MultiInterconnectionReport> CREATOR = (Creator) new RcuParcelCreator(14);
}
