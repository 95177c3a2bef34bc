/*
 * Immutable preset position holding a group and id, yaw and pitch angles, main and sub lens ids,
 * visible and thermal zoom, a focus point and a name. The ten-value constructor delegates with an
 * empty name. Equality and hashing cover all eleven fields, so two presets that differ only in
 * name are distinct.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class PresetPoint {
    public final int group;
    public final int id;
    public final String name;
    public final float pitch;
    public final int lensIdMain;
    public final int lensIdSub;
    public final float yaw;
    public final float zoomVisible;
    public final float zoomThermal;
    public final int focusX;
    public final int focusY;

    public PresetPoint(int group, int id, float yaw, float pitch, int lensIdMain, int lensIdSub, float zoomVisible, float zoomThermal, int focusX, int focusY) {
        // Supplies an empty name so the name field is never null and hashCode can call
        // name.hashCode.
        this(group, id, yaw, pitch, lensIdMain, lensIdSub, zoomVisible, zoomThermal, focusX, focusY, "");
    }

    /**
     * The argument order puts yaw before pitch and the name last, unlike the field declarations.
     * Only the name is null-checked.
     */
    public PresetPoint(int group, int id, float yaw, float pitch, int lensIdMain, int lensIdSub, float zoomVisible, float zoomThermal, int focusX, int focusY, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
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
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresetPoint)) {
            return false;
        }
        PresetPoint other = (PresetPoint) obj;
        // The float fields use Float.compare, so NaN angles or zooms compare equal to themselves
        // and 0.0 differs from -0.0.
        return this.group == other.group && this.id == other.id && Float.compare(this.yaw, other.yaw) == 0 && Float.compare(this.pitch, other.pitch) == 0 && this.lensIdMain == other.lensIdMain && this.lensIdSub == other.lensIdSub && Float.compare(this.zoomVisible, other.zoomVisible) == 0 && Float.compare(this.zoomThermal, other.zoomThermal) == 0 && this.focusX == other.focusX && this.focusY == other.focusY && Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with factor 31 and ends with the name's String
        // hash.
        return (((((((((((((((((((Integer.hashCode(this.group) * 31) + Integer.hashCode(this.id)) * 31) + Float.hashCode(this.yaw)) * 31) + Float.hashCode(this.pitch)) * 31) + Integer.hashCode(this.lensIdMain)) * 31) + Integer.hashCode(this.lensIdSub)) * 31) + Float.hashCode(this.zoomVisible)) * 31) + Float.hashCode(this.zoomThermal)) * 31) + Integer.hashCode(this.focusX)) * 31) + Integer.hashCode(this.focusY)) * 31) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "PresetPoint(group=" + this.group + ", id=" + this.id + ", yaw=" + this.yaw + ", pitch=" + this.pitch + ", lensIdMain=" + this.lensIdMain + ", lensIdSub=" + this.lensIdSub + ", zoomVisible=" + this.zoomVisible + ", zoomThermal=" + this.zoomThermal + ", focusX=" + this.focusX + ", focusY=" + this.focusY + ", name=" + this.name + ")";
    }
}
