/*
 * Pairs an int icon value with a non-null name and compares them by value; hashCode is the icon's
 * hash times 31 plus the name's hash, so icon 2 and name "a" give 2*31+97 = 159.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class DroneFlightItem {
    public final int icon;
    public final String name;

    public DroneFlightItem(int icon, String name) {
        // A null name is rejected here with NullPointerException, which lets equals and hashCode
        // use name directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.name = name;
    }

    public final String toString() {
        int icon = this.icon;
        String str = this.name;
        StringBuilder sb = new StringBuilder();
        sb.append("DroneFlightItem(icon=");
        sb.append(icon);
        sb.append(", name=");
        return androidx.compose.foundation.text.m1_2.p(sb, str, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DroneFlightItem)) {
            return false;
        }
        DroneFlightItem droneFlightItem = (DroneFlightItem) obj;
        // The int icon is compared first, so the name comparison runs only when the icons match.
        if (this.icon != droneFlightItem.icon) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, droneFlightItem.name);
    }

    public final int hashCode() {
        return this.name.hashCode() + (Integer.hashCode(this.icon) * 31);
    }
}
