/*
 * Stores one fault status report as final fields for an escId, a timestamp and a list of fault
 * flags, with equals, hashCode and toString built from all three.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc;

import androidx.compose.foundation.text.m1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EscFaultStatusData {
    public final int escId;
    public final long timestamp;
    public final List faultFlags;

    /**
     * Keeps the given list reference without copying it, so later changes to that list change what
     * equals and hashCode return.
     */
    public EscFaultStatusData(int escId, long timestamp, ArrayList arrayList) {
        this.escId = escId;
        this.faultFlags = arrayList;
        this.timestamp = timestamp;
    }

    public final int hashCode() {
        return Long.hashCode(this.timestamp) + m1_2.f(this.faultFlags, Integer.hashCode(this.escId) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SIYIEscFaultStatusData(escId=");
        sb.append(this.escId);
        sb.append(", faultFlags=");
        sb.append(this.faultFlags);
        sb.append(", timestamp=");
        return androidx.activity.b_2.p(sb, this.timestamp, ')');
    }

    /**
     * Two reports match only when escId, flag list contents and timestamp all agree; a null list
     * equals only another null list.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EscFaultStatusData)) {
            return false;
        }
        EscFaultStatusData escFaultStatusData = (EscFaultStatusData) obj;
        return this.escId == escFaultStatusData.escId && Intrinsics.areEqual(this.faultFlags, escFaultStatusData.faultFlags) && this.timestamp == escFaultStatusData.timestamp;
    }
}
