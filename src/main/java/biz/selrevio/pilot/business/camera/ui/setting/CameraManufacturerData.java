/*
 * Immutable value that pairs a name string with a Manufacturer; its equality, hashing and text
 * form are all built from both fields.
 */
package biz.selrevio.pilot.business.camera.ui.setting;

import app.camera.Manufacturer;

public final class CameraManufacturerData {
    public final String name;

    
    public final Manufacturer manufacturer;

    public CameraManufacturerData(String name, Manufacturer manufacturer) {
        // Only manufacturer is checked, and a null value throws at construction; name is not
        // checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        this.name = name;
        this.manufacturer = manufacturer;
    }

    @Override
    public final String toString() {
        return "CameraManufacturerData(name=" + this.name + ", manufacturer=" + this.manufacturer + ")";
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.manufacturer.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraManufacturerData)) {
            return false;
        }
        CameraManufacturerData cameraManufacturerData = (CameraManufacturerData) other;
        // Names are compared with areEqual, which treats two nulls as equal, while manufacturers
        // are compared by reference with ==.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, cameraManufacturerData.name) && this.manufacturer == cameraManufacturerData.manufacturer;
    }
}
