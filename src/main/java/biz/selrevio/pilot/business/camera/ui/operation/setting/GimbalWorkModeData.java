/*
 * Pairs a display name with a GimbalModeType value as an immutable item. withName derives a
 * renamed item from an existing one, and equality and hash cover both fields.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.GimbalModeType;

public final class GimbalWorkModeData {
    public final String name;
    public final GimbalModeType value;
    
    public GimbalWorkModeData(final String name, final GimbalModeType value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)value, "value");
        this.name = name;
        this.value = value;
    }
    
    // Returns a copy of data that carries the given name.
    public static GimbalWorkModeData withName(final GimbalWorkModeData data, final String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)name, "name");
        // data must be non-null, since its value is read directly. The original item is left
        // unchanged, and only the new item carries the given name.
        final GimbalModeType value = data.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)value, "value");
        return new GimbalWorkModeData(name, value);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GimbalWorkModeData)) {
            return false;
        }
        final GimbalWorkModeData gimbalWorkModeData = (GimbalWorkModeData)o;
        // name is compared by string content and value by reference, so a renamed copy from
        // withName is not equal to its source unless the names match.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.name, (Object)gimbalWorkModeData.name) && this.value == gimbalWorkModeData.value;
    }
    
    @Override
    public final int hashCode() {
        // Combines the hashes as name hash times 31 plus value hash. This matches equals, because
        // both use the same two fields.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GimbalWorkModeData(name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
