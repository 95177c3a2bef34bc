package messages;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;
import java.util.List;

/**
 * Immutable description of one frame. It holds the source node, transfer id, toggle bit, start and
 * end markers, payload, service flag, data type id, request flag and an optional validPayload
 * list. getKey combines the source node and data type into a string. equals and hashCode cover all
 * ten fields, and the two lists are compared by content.
 */
public final class UavCanFrameMeta {
    public final int srcNodeId;
    public final int transferId;
    public final boolean toggle;
    public final boolean startOfTransfer;
    public final boolean endOfTransfer;
    public final List payload;
    public final boolean isService;
    public final int dataTypeId;
    public final boolean isRequest;
    public final List validPayload;

    public UavCanFrameMeta(int srcNodeId, int transferId, boolean toggle, boolean startOfTransfer, boolean endOfTransfer, List payload, boolean isService, int dataTypeId, boolean isRequest, List validPayload) {
        // payload must be non-null; validPayload is not checked and may be null, which hashCode
        // handles by adding 0.
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.srcNodeId = srcNodeId;
        this.transferId = transferId;
        this.toggle = toggle;
        this.startOfTransfer = startOfTransfer;
        this.endOfTransfer = endOfTransfer;
        this.payload = payload;
        this.isService = isService;
        this.dataTypeId = dataTypeId;
        this.isRequest = isRequest;
        this.validPayload = validPayload;
    }

    public final String getKey() {
        // Joins srcNodeId and dataTypeId with a dot; for example, 10 and 341 give "10.341". Frames
        // from the same node with the same data type share a key whatever their transferId, toggle
        // or payload. The dot keeps pairs such as (1, 23) and (12, 3) apart.
        return this.srcNodeId + "." + this.dataTypeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UavCanFrameMeta)) {
            return false;
        } else {
            // Fields are checked in declaration order. The lists go through Intrinsics.areEqual
            // and so List.equals, which requires equal elements in equal order. A null
            // validPayload equals only another null.
            UavCanFrameMeta that = (UavCanFrameMeta)other;
            if (this.srcNodeId != that.srcNodeId) {
                return false;
            } else if (this.transferId != that.transferId) {
                return false;
            } else if (this.toggle != that.toggle) {
                return false;
            } else if (this.startOfTransfer != that.startOfTransfer) {
                return false;
            } else if (this.endOfTransfer != that.endOfTransfer) {
                return false;
            } else if (!Intrinsics.areEqual(this.payload, that.payload)) {
                return false;
            } else if (this.isService != that.isService) {
                return false;
            } else if (this.dataTypeId != that.dataTypeId) {
                return false;
            } else if (this.isRequest != that.isRequest) {
                return false;
            } else {
                return Intrinsics.areEqual(this.validPayload, that.validPayload);
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from srcNodeId times 31 and passes the running result through one helper call per
        // field, in the same order as equals, with validPayload added last.
        int result = Integer.hashCode(this.srcNodeId) * 31;
        result = androidx.activity.b_2.d(this.transferId, result, 31);
        result = androidx.activity.b_2.g(this.toggle, result, 31);
        result = androidx.activity.b_2.g(this.startOfTransfer, result, 31);
        result = androidx.activity.b_2.g(this.endOfTransfer, result, 31);
        result = androidx.compose.foundation.text.m1_2.f(this.payload, result, 31);
        result = androidx.activity.b_2.g(this.isService, result, 31);
        result = androidx.activity.b_2.d(this.dataTypeId, result, 31);
        result = androidx.activity.b_2.g(this.isRequest, result, 31);
        return (this.validPayload == null ? 0 : this.validPayload.hashCode()) + result;
    }

    @Override
    public String toString() {
        return m1_2.o(new StringBuilder("UavCanFrameMeta(srcNodeId=").append(this.srcNodeId)
                .append(", transferId=").append(this.transferId).append(", toggle=").append(this.toggle)
                .append(", startOfTransfer=").append(this.startOfTransfer).append(", endOfTransfer=")
                .append(this.endOfTransfer).append(", payload=").append(this.payload).append(", isService=")
                .append(this.isService).append(", dataTypeId=").append(this.dataTypeId).append(", isRequest=")
                .append(this.isRequest).append(", validPayload="), this.validPayload, ')');
    }
}
