/*
 * Holds one resolution choice as an immutable width, height and label. Equality covers all three,
 * so two labels for the same pixel size count as different choices.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class ResolutionData {
    public final int width;
    public final int height;
    public final String label;
    
    public ResolutionData(final int width, final int height, final String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolutionData)) {
            return false;
        }
        final ResolutionData resolutionData = (ResolutionData)o;
        // Width and height are compared as ints, and label by content through areEqual, which also
        // treats two null labels as equal.
        return this.width == resolutionData.width && this.height == resolutionData.height && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.label, (Object)resolutionData.label);
    }
    
    @Override
    public final int hashCode() {
        // The constructor does not check label, but this method calls label.hashCode() directly,
        // so a null label makes hashing throw even though equals accepts null. The label's hash is
        // added to the helper's result for height and width's hash times 31.
        return this.label.hashCode() + androidx.activity.b_2.d(this.height, Integer.hashCode(this.width) * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The text starts with the label, then '(', the width and " x "; the helper then receives
        // the builder, the height and the closing parenthesis.
        sb.append(this.label);
        sb.append('(');
        sb.append(this.width);
        sb.append(" x ");
        return androidx.activity.b_2.o(sb, this.height, ')');
    }
}
