/*
 * Immutable result naming a preset point by group and id together with its PresetMoveStatus,
 * compared on all three fields.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class GotoPresetPointResult {
    public final int group;
    public final int id;
    /**
     * Compared with == in equals, so only the very same status object matches.
     */
    public final PresetMoveStatus status;

    /**
     * status must be non-null or the constructor throws, while group and id are taken as given,
     * with no range check.
     */
    public GotoPresetPointResult(int group, int id, PresetMoveStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.group = group;
        this.id = id;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GotoPresetPointResult)) {
            return false;
        }
        GotoPresetPointResult gotoPresetPointResult = (GotoPresetPointResult) obj;
        return this.group == gotoPresetPointResult.group && this.id == gotoPresetPointResult.id && this.status == gotoPresetPointResult.status;
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode() + androidx.activity.b_2.d(this.id, Integer.hashCode(this.group) * 31, 31);
    }

    @Override
    public final String toString() {
        return "GotoPresetPointResult(group=" + this.group + ", id=" + this.id + ", status=" + this.status + ")";
    }
}
