/*
 * Mutable value object for four integer image adjustments, compared, hashed and printed in
 * constructor order: brightness, saturation, contrast, exposureComp.
 */
package app.camera;

public final class CameraImageAdjust {
    public int brightness;
    public int contrast;
    public int exposureComp;
    public int saturation;

    /**
     * Parameter order differs from field declaration order, with saturation second and contrast
     * third, so positional callers must follow this signature.
     */
    public CameraImageAdjust(int brightness, int saturation, int contrast, int exposureComp) {
        this.brightness = brightness;
        this.saturation = saturation;
        this.contrast = contrast;
        this.exposureComp = exposureComp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraImageAdjust) {
            CameraImageAdjust other = (CameraImageAdjust) obj;
            // All four ints must match; because the fields are public and mutable, equals and
            // hashCode follow their current values.
            return this.brightness == other.brightness && this.saturation == other.saturation && this.contrast == other.contrast && this.exposureComp == other.exposureComp;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraImageAdjust(brightness=");
        builder.append(this.brightness);
        builder.append(", saturation=");
        builder.append(this.saturation);
        builder.append(", contrast=");
        builder.append(this.contrast);
        builder.append(", exposureComp=");
        return androidx.activity.b_2.o(builder, this.exposureComp, ')');
    }

    @Override
    public final int hashCode() {
        // Begins from Integer.hashCode(brightness) * 31 and adds Integer.hashCode(exposureComp)
        // last.
        return Integer.hashCode(this.exposureComp) + androidx.activity.b_2.d(this.contrast, androidx.activity.b_2.d(this.saturation, Integer.hashCode(this.brightness) * 31, 31), 31);
    }
}
