/*
 * Pairs a raw MAVLink v2 frame with its decoded message behind the MavFrameV2 interface. Header
 * fields, the signature bytes, link ID, timestamp and signed flag are all read live from the raw
 * frame. Signature validation is also delegated to the raw frame. Equality and hash code combine
 * the raw frame with the message, so both must match.
 */
package biz.selrevio.client.flycontrol.mavlink;

import androidx.compose.foundation.text.m1_2;

import com.divpundir.mavlink.api.MavFrameV2;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.connection.MavRawFrame;

public final class MavFrameV2Wrapper implements MavFrameV2 {
    public final MavRawFrame rawFrame;
    /**
     * Stored as Object and not null-checked; equals and hashCode handle a null message.
     */
    public final Object message;

    public MavFrameV2Wrapper(MavRawFrame mavRawFrame, MavMessage mavMessage) {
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
    public final byte[] getSignature() {
        // Returns what the raw frame returns; no copy is made in this wrapper.
        return this.rawFrame.getSignature();
    }

    @Override
    public final byte getSignatureLinkId_w2LRezQ() {
        return this.rawFrame.getSignatureLinkId_w2LRezQ();
    }

    @Override
    public final int getSignatureTimestamp_pVg5ArA() {
        return this.rawFrame.getSignatureTimestamp_pVg5ArA();
    }

    @Override
    public final byte getSystemId_w2LRezQ() {
        return this.rawFrame.getSystemId_w2LRezQ();
    }

    @Override
    public final boolean isSigned() {
        // Reports only whether the raw frame carries a signature, not whether that signature is
        // valid; validateSignature is the check.
        return this.rawFrame.isSigned();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MavFrameV2Impl(rawFrame=");
        sb.append(this.rawFrame);
        sb.append(", message=");
        return m1_2.o(sb, this.message, ')');
    }

    @Override
    public final boolean validateSignature(byte[] secretKey) {
        // A null key fails at once with an exception naming secretKey, before the raw frame is
        // touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        // The wrapper holds no key of its own; each call passes the caller's key through, so the
        // result depends only on the raw frame and that key.
        return this.rawFrame.validateSignature(secretKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is on the concrete class, so a V1 wrapper holding the same raw frame and
        // message is never equal to this one.
        if (!(obj instanceof MavFrameV2Wrapper)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rawFrame, ((MavFrameV2Wrapper) obj).rawFrame)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((MavFrameV2Wrapper) obj).message)) {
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
        // Example: a raw frame hash of 7 and a message hash of 4 give 7*31+4 = 221. A null message
        // adds 0.
        int hash = this.rawFrame.hashCode() * 31;
        Object obj = this.message;
        return hash + (obj == null ? 0 : obj.hashCode());
    }
}
