/*
 * Immutable value pairing an icon number with a non-null name. Equality, hashing and text form are
 * all derived from both fields.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class CameraInfoItem {
    public final int icon;
    public final String name;

    public CameraInfoItem(int icon, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("CameraInfoItem(icon=").append(this.icon).append(", name=");
        builder = builder.append(this.name).append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraInfoItem)) {
            return false;
        } else {
            CameraInfoItem item = (CameraInfoItem) other;
            // The icons are compared first; the names are compared only when the icons match.
            if (this.icon != item.icon) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.name, item.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Name hash plus 31 times the icon; Integer.hashCode returns the int itself, so icon 2
        // with a name hash of 100 gives 162.
        return this.name.hashCode() + Integer.hashCode(this.icon) * 31;
    }
}
