/*
 * Pairs a raw MAVLink v1 frame with its decoded message behind the MavFrameV1 interface. The
 * checksum, component, sequence and system IDs are read live from the raw frame, and getMessage
 * returns the stored message. Equality and hash code cover both parts, so two wrappers match only
 * when both the raw frames and the messages are equal.
 */
package biz.selrevio.client.flycontrol.mavlink;

import androidx.compose.foundation.text.m1_2;

import com.divpundir.mavlink.api.MavFrameV1;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.connection.MavRawFrame;

public final class MavFrameV1Wrapper implements MavFrameV1 {
    public final MavRawFrame rawFrame;
    /**
     * Typed as Object although the constructor accepts a MavMessage; it is not checked for null,
     * and equals and hashCode both tolerate null.
     */
    public final Object message;

    public MavFrameV1Wrapper(MavRawFrame mavRawFrame, MavMessage mavMessage) {
        this.rawFrame = mavRawFrame;
        this.message = mavMessage;
    }

    @Override
    public final short getChecksum_Mh2AYeg() {
        return this.rawFrame.getChecksum_Mh2AYeg();
    }

    @Override
    public final byte getComponentId_w2LRezQ() {
        return this.rawFrame.getComponentId_w2LRezQ();
    }

    @Override
    public final byte getSequence_w2LRezQ() {
        // The interface's sequence number maps onto the raw frame's seq field.
        return this.rawFrame.getSeq_w2LRezQ();
    }

    @Override
    public final byte getSystemId_w2LRezQ() {
        return this.rawFrame.getSystemId_w2LRezQ();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MavFrameV1Impl(rawFrame=");
        sb.append(this.rawFrame);
        sb.append(", message=");
        return m1_2.o(sb, this.message, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is on the concrete class, so a MavFrameV2Wrapper or another MavFrameV1
        // implementation never equals this one, even with the same contents.
        if (!(obj instanceof MavFrameV1Wrapper)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two null messages compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rawFrame, ((MavFrameV1Wrapper) obj).rawFrame)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((MavFrameV1Wrapper) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        // Example: a raw frame hash of 10 and a message hash of 3 give 10*31+3 = 313. A null
        // message adds 0, giving 310.
        int hash = this.rawFrame.hashCode() * 31;
        Object obj = this.message;
        return hash + (obj == null ? 0 : obj.hashCode());
    }
}
