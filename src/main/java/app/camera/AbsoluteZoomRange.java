/*
 * Immutable value holding a hybrid and an optical zoom range as four floats, with equals, hashCode
 * and toString over all four.
 */
package app.camera;

public final class AbsoluteZoomRange {
    public final float hybridZoomMax;
    public final float hybridZoomMin;
    public final float opticalZoomMax;
    public final float opticalZoomMin;

    /**
     * Arguments come max before min for each range and are stored as given; nothing here orders,
     * clamps or checks them.
     */
    public AbsoluteZoomRange(float hybridZoomMax, float hybridZoomMin, float opticalZoomMax, float opticalZoomMin) {
        this.hybridZoomMax = hybridZoomMax;
        this.hybridZoomMin = hybridZoomMin;
        this.opticalZoomMax = opticalZoomMax;
        this.opticalZoomMin = opticalZoomMin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbsoluteZoomRange) {
            AbsoluteZoomRange dataGetAbsoluteZoomRange = (AbsoluteZoomRange) obj;
            // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // in line with Float.hashCode.
            return Float.compare(this.hybridZoomMax, dataGetAbsoluteZoomRange.hybridZoomMax) == 0 && Float.compare(this.hybridZoomMin, dataGetAbsoluteZoomRange.hybridZoomMin) == 0 && Float.compare(this.opticalZoomMax, dataGetAbsoluteZoomRange.opticalZoomMax) == 0 && Float.compare(this.opticalZoomMin, dataGetAbsoluteZoomRange.opticalZoomMin) == 0;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AbsoluteZoomRange(hybridZoomMax=");
        builder.append(this.hybridZoomMax);
        builder.append(", hybridZoomMin=");
        builder.append(this.hybridZoomMin);
        builder.append(", opticalZoomMax=");
        builder.append(this.opticalZoomMax);
        builder.append(", opticalZoomMin=");
        return androidx.activity.b_2.n(builder, this.opticalZoomMin, ')');
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(hybridZoomMax) * 31, feeds hybridZoomMin and then
        // opticalZoomMax through the nested helper calls in field order, and adds
        // Float.hashCode(opticalZoomMin) last.
        return Float.hashCode(this.opticalZoomMin) + androidx.activity.b_2.c(this.opticalZoomMax, androidx.activity.b_2.c(this.hybridZoomMin, Float.hashCode(this.hybridZoomMax) * 31, 31), 31);
    }
}
