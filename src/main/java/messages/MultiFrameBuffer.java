/*
 * State for one multi-frame UAVCAN transfer being assembled. The source node, transfer id, service
 * and request flags and data type id are fixed at construction; the payload list contents, last
 * toggle bit, complete flag and timestamp can change afterwards. A new buffer always starts with
 * an empty payload, incomplete and with no last frame meta. equals, hashCode and toString cover
 * every field, including the payload contents.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MultiFrameBuffer {
    public final int srcNodeId;
    public final int transferId;
    public final boolean isService;
    public final int dataTypeId;
    public final boolean isRequest;
    /**
     * Raw untyped List created fresh for each buffer; the reference is final, but its contents can
     * still be changed through it.
     */
    public final List payloadBuffer;
    public boolean lastToggle;
    public boolean complete;
    public final UavCanFrameMeta lastUavCanFrameMeta;
    public long timestamp;

    /**
     * Only the identity fields, the starting toggle and the timestamp are parameters; complete
     * always starts false and lastUavCanFrameMeta always starts null.
     */
    public MultiFrameBuffer(int srcNodeId, int transferId, boolean isService, int dataTypeId, boolean isRequest, boolean lastToggle, long timestamp) {
        ArrayList arrayList = new ArrayList();
        this.srcNodeId = srcNodeId;
        this.transferId = transferId;
        this.isService = isService;
        this.dataTypeId = dataTypeId;
        this.isRequest = isRequest;
        this.payloadBuffer = arrayList;
        this.lastToggle = lastToggle;
        this.complete = false;
        this.lastUavCanFrameMeta = null;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiFrameBuffer)) {
            return false;
        }
        MultiFrameBuffer multiFrameBuffer = (MultiFrameBuffer) obj;
        int i = multiFrameBuffer.srcNodeId;
        if (this.srcNodeId != i) {
            return false;
        }
        if (this.transferId != multiFrameBuffer.transferId) {
            return false;
        }
        if (this.isService != multiFrameBuffer.isService || this.dataTypeId != multiFrameBuffer.dataTypeId || this.isRequest != multiFrameBuffer.isRequest) {
            return false;
        }
        // List equality compares elements pairwise in order. Buffers with the same ids but
        // different payloads, or with the same payload in another order, are therefore unequal.
        if (!Intrinsics.areEqual(this.payloadBuffer, multiFrameBuffer.payloadBuffer)) {
            return false;
        }
        if (this.lastToggle != multiFrameBuffer.lastToggle) {
            return false;
        }
        if (this.complete != multiFrameBuffer.complete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUavCanFrameMeta, multiFrameBuffer.lastUavCanFrameMeta)) {
            return false;
        }
        return this.timestamp == multiFrameBuffer.timestamp;
    }

    @Override
    public final int hashCode() {
        // The hash mixes every field, including the payload and the mutable flags, so it changes
        // whenever the payload grows or a flag flips. A buffer must not be mutated while it is a
        // key in a hash-based collection.
        int f = androidx.activity.b_2.g(this.complete, androidx.activity.b_2.g(this.lastToggle, androidx.compose.foundation.text.m1_2.f(this.payloadBuffer, androidx.activity.b_2.g(this.isRequest, androidx.activity.b_2.d(this.dataTypeId, androidx.activity.b_2.g(this.isService, androidx.activity.b_2.d(this.transferId, Integer.hashCode(this.srcNodeId) * 31, 31), 31), 31), 31), 31), 31), 31);
        UavCanFrameMeta uavCanFrameMeta = this.lastUavCanFrameMeta;
        // A null frame meta adds 0, and the timestamp hash is added last.
        return Long.hashCode(this.timestamp) + ((f + (uavCanFrameMeta == null ? 0 : uavCanFrameMeta.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiFrameBuffer(srcNodeId=");
        sb.append(this.srcNodeId);
        sb.append(", transferId=");
        sb.append(this.transferId);
        sb.append(", isService=");
        sb.append(this.isService);
        sb.append(", dataTypeId=");
        sb.append(this.dataTypeId);
        sb.append(", isRequest=");
        sb.append(this.isRequest);
        sb.append(", payloadBuffer=");
        sb.append(this.payloadBuffer);
        sb.append(", lastToggle=");
        sb.append(this.lastToggle);
        sb.append(", complete=");
        sb.append(this.complete);
        sb.append(", lastUavCanFrameMeta=");
        sb.append(this.lastUavCanFrameMeta);
        sb.append(", timestamp=");
        return androidx.activity.b_2.p(sb, this.timestamp, ')');
    }
}
