package messages;

import biz.selrevio.core.flycontrol.controller.microservices.illuminator.ColorMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable illuminator state: an enable flag, zoom level, temperature, brightness and a required
 * colour mode. Equality and hashing cover all five fields, so two statuses with the same readings
 * are interchangeable. IlluminatorDevice.equals uses this when comparing its status.
 */
public final class IlluminatorDeviceStatus {
    public final boolean enable;
    public final int zoomLevel;
    public final float temperature;
    public final float brightness;
    public final ColorMode colorMode;

    public IlluminatorDeviceStatus(boolean enable, int zoomLevel, float temperature, float brightness, ColorMode colorMode) {
        // colorMode is the only field checked for null, which lets hashCode call
        // colorMode.hashCode without a null guard.
        Intrinsics.checkNotNullParameter(colorMode, "colorMode");
        this.enable = enable;
        this.zoomLevel = zoomLevel;
        this.temperature = temperature;
        this.brightness = brightness;
        this.colorMode = colorMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IlluminatorDeviceStatus)) {
            return false;
        } else {
            IlluminatorDeviceStatus that = (IlluminatorDeviceStatus)other;
            if (this.enable != that.enable) {
                return false;
            } else if (this.zoomLevel != that.zoomLevel) {
                return false;
            } else if (Float.compare(this.temperature, that.temperature) != 0) {
                return false;
            } else if (Float.compare(this.brightness, that.brightness) != 0) {
                return false;
            } else {
                // colorMode is compared by reference, so equal statuses must hold the same
                // ColorMode object.
                return this.colorMode == that.colorMode;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enable) * 31;
        result = androidx.activity.b_2.d(this.zoomLevel, result, 31);
        result = androidx.activity.b_2.c(this.temperature, result, 31);
        result = androidx.activity.b_2.c(this.brightness, result, 31);
        return this.colorMode.hashCode() + result;
    }

    @Override
    public String toString() {
        return "IlluminatorDeviceStatus(enable=" + this.enable + ", zoomLevel=" + this.zoomLevel + ", temperature=" + this.temperature + ", brightness=" + this.brightness + ", colorMode=" + this.colorMode + ")";
    }
}
