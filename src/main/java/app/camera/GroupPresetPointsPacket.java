/*
 * Immutable packet of preset points for one group, tagged with a packet index and a CRC value.
 * Equality, hashing and text form use all four fields.
 */
package app.camera;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GroupPresetPointsPacket {
    public final int group;
    public final List points;
    /**
     * Stored as given, and nothing here computes it or checks it against points.
     */
    public final int packetCrc;
    public final int packetIndex;

    /**
     * Parameter order is packetIndex, points, group, packetCrc, unlike the field order, so
     * positional calls must follow this signature. points is kept as the passed list without
     * copying and is not null-checked.
     */
    public GroupPresetPointsPacket(int packetIndex, ArrayList points, int group, int packetCrc) {
        this.packetIndex = packetIndex;
        this.group = group;
        this.packetCrc = packetCrc;
        this.points = points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupPresetPointsPacket)) {
            return false;
        }
        GroupPresetPointsPacket groupPresetPointsPacket = (GroupPresetPointsPacket) obj;
        // Primitive fields are compared first and the list last, with null-safe content equality.
        return this.packetIndex == groupPresetPointsPacket.packetIndex && this.group == groupPresetPointsPacket.group && this.packetCrc == groupPresetPointsPacket.packetCrc && Intrinsics.areEqual(this.points, groupPresetPointsPacket.points);
    }

    @Override
    public final int hashCode() {
        return this.points.hashCode() + androidx.activity.b_2.d(this.packetCrc, androidx.activity.b_2.d(this.group, Integer.hashCode(this.packetIndex) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupPresetPointsPacket(packetIndex=");
        sb.append(this.packetIndex);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", packetCrc=");
        sb.append(this.packetCrc);
        sb.append(", points=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.points, ')');
    }
}
