/*
 * Immutable value pairing a name string with a Manufacturer, with equality, hashing and text all
 * built from both fields.
 */
package biz.selrevio.pilot.app.compose.setting;

import o4.Manufacturer;

public final class MapTypeData {
    public final String name;
    public final Manufacturer manufacturer;
    public MapTypeData(String name, Manufacturer manufacturer) {
        // Only manufacturer is null-checked, and the check throws before either field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        this.name = name;
        this.manufacturer = manufacturer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapTypeData)) {
            return false;
        }
        MapTypeData mapTypeData = (MapTypeData) obj;
        // The name is compared with null-safe equality, the manufacturer by reference identity.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, mapTypeData.name) && this.manufacturer == mapTypeData.manufacturer) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97) gives 97*31 = 3007, to which the manufacturer's hash is
        // added.
        return this.manufacturer.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MapTypeData(name=" + this.name + ", manufacturer=" + this.manufacturer + ")";
    }
}
