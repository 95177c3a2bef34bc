/*
 * Pairs an index with a string value as an immutable value with equality and hashing over both
 * fields.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import androidx.compose.foundation.text.m1_2;

public final class NightFps {
    public final int index;
    public final String value;

    public NightFps(int index, String value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("NightFps(index=").append(this.index).append(", value="), this.value, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NightFps)) {
                return false;
            }
            NightFps nightFps = (NightFps) obj;
            // The index is compared first, so differing indexes skip the string comparison.
            if (this.index != nightFps.index || !kotlin.jvm.internal.Intrinsics.areEqual(this.value, nightFps.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode() directly, so an instance built with a null value throws
        // NullPointerException here, while equals handles null through areEqual.
        return this.value.hashCode() + (Integer.hashCode(this.index) * 31);
    }
}
