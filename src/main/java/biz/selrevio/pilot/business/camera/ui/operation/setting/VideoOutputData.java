/*
 * Pairs an optional name with a required VideoOutputType as an immutable value compared by both
 * fields.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.VideoOutputType;

public final class VideoOutputData {
    public final String name;
    public final VideoOutputType value;

    public VideoOutputData(String name, VideoOutputType value) {
        // Only value is checked; name may be null, and equals and hashCode allow for that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoOutputData)) return false;
        VideoOutputData that = (VideoOutputData) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(name, that.name) && value == that.value;
    }

    @Override
    public final int hashCode() {
        // A null name counts as 0, so a (null, v) pair hashes to exactly v.hashCode().
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "VideoOutputData(name=" + name + ", value=" + value + ")";
    }
}
