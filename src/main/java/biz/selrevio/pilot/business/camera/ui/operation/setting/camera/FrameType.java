/*
 * Pairs an int index with a non-null string value as an immutable value with equality and hashing
 * over both fields.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import androidx.compose.foundation.text.m1_2;

public final class FrameType {
    public final int index;
    public final String value;

    public FrameType(int index, String value) {
        // A null value throws here, which keeps the later value.hashCode() call from failing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.index = index;
        this.value = value;
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("FrameType(index=").append(this.index).append(", value="), this.value, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FrameType)) {
                return false;
            }
            FrameType frameType = (FrameType) obj;
            // Equal only when both the index and the value match; value is compared with areEqual,
            // which compares with equals.
            if (this.index != frameType.index || !kotlin.jvm.internal.Intrinsics.areEqual(this.value, frameType.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + (Integer.hashCode(this.index) * 31);
    }
}
