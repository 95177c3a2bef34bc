/*
 * Gives a preset point value semantics: equals, hashCode and toString all visit the eleven fields
 * in constructor order, mode first and focusY last, so two results match only when every field
 * does.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of a preset point: mode, group and id, yaw and pitch, two lens ids, visible
 * and thermal zoom, and a focus point. Only mode is passed to Intrinsics.checkNotNullParameter.
 */
public final class SetPresetPointResult {
    public final int focusX;
    public final int focusY;
    public final int group;
    public final int id;
    public final int lensIdMain;
    public final int lensIdSub;
    public final CameraMode mode;
    public final float pitch;
    public final float yaw;
    public final float zoomThermal;
    public final float zoomVisible;

    /**
     * Arguments follow the order mode, group, id, yaw, pitch, lensIdMain, lensIdSub, zoomVisible,
     * zoomThermal, focusX, focusY, which differs from the alphabetical field declarations; numbers
     * are stored without range checks, so any yaw, pitch or zoom value is kept as passed.
     */
    public SetPresetPointResult(CameraMode cameraMode, int group, int id, float yaw, float pitch, int lensIdMain, int lensIdSub, float zoomVisible, float zoomThermal, int focusX, int focusY) {
        Intrinsics.checkNotNullParameter(cameraMode, "mode");
        this.mode = cameraMode;
        this.group = group;
        this.id = id;
        this.yaw = yaw;
        this.pitch = pitch;
        this.lensIdMain = lensIdMain;
        this.lensIdSub = lensIdSub;
        this.zoomVisible = zoomVisible;
        this.zoomThermal = zoomThermal;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetPresetPointResult) {
            SetPresetPointResult other = (SetPresetPointResult) obj;
            // Float fields go through Float.compare, so NaN matches NaN and 0.0f does not match
            // -0.0f; ints are compared with == and mode by identity.
            return this.mode == other.mode && this.group == other.group && this.id == other.id && Float.compare(this.yaw, other.yaw) == 0 && Float.compare(this.pitch, other.pitch) == 0 && this.lensIdMain == other.lensIdMain && this.lensIdSub == other.lensIdSub && Float.compare(this.zoomVisible, other.zoomVisible) == 0 && Float.compare(this.zoomThermal, other.zoomThermal) == 0 && this.focusX == other.focusX && this.focusY == other.focusY;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetPresetPointResult(mode=");
        builder.append(this.mode);
        builder.append(", group=");
        builder.append(this.group);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", yaw=");
        builder.append(this.yaw);
        builder.append(", pitch=");
        builder.append(this.pitch);
        builder.append(", lensIdMain=");
        builder.append(this.lensIdMain);
        builder.append(", lensIdSub=");
        builder.append(this.lensIdSub);
        builder.append(", zoomVisible=");
        builder.append(this.zoomVisible);
        builder.append(", zoomThermal=");
        builder.append(this.zoomThermal);
        builder.append(", focusX=");
        builder.append(this.focusX);
        builder.append(", focusY=");
        return androidx.activity.b_2.o(builder, this.focusY, ')');
    }

    @Override
    public final int hashCode() {
        // Starts from mode.hashCode() * 31, carries group, id, yaw, pitch, lensIdMain, lensIdSub,
        // zoomVisible, zoomThermal and focusX through the nested helper calls innermost first, and
        // at the end adds Integer.hashCode(focusY), which is focusY itself.
        return Integer.hashCode(this.focusY) + androidx.activity.b_2.d(this.focusX, androidx.activity.b_2.c(this.zoomThermal, androidx.activity.b_2.c(this.zoomVisible, androidx.activity.b_2.d(this.lensIdSub, androidx.activity.b_2.d(this.lensIdMain, androidx.activity.b_2.c(this.pitch, androidx.activity.b_2.c(this.yaw, androidx.activity.b_2.d(this.id, androidx.activity.b_2.d(this.group, this.mode.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
