/*
 * Immutable bundle of a slider's distance value, an optional error text and two change callbacks,
 * compared, hashed and printed by all four fields.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

public final class DistanceSliderConfig {
    public final float distance;
    public final String error;
    public final kotlin.jvm.functions.Function1 onChanged;
    public final kotlin.jvm.functions.Function1 onInputChanged;

    public DistanceSliderConfig(float distance, String error, kotlin.jvm.functions.Function1 onChanged, kotlin.jvm.functions.Function1 onInputChanged) {
        this.distance = distance;
        this.error = error;
        this.onChanged = onChanged;
        this.onInputChanged = onInputChanged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistanceSliderConfig)) {
            return false;
        }
        DistanceSliderConfig distanceSliderConfig = (DistanceSliderConfig) obj;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode below.
        if (Float.compare(this.distance, distanceSliderConfig.distance) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, distanceSliderConfig.error)) {
            return false;
        }
        // Callbacks are compared through their own equals, which for plain lambda objects is
        // identity, so two separately created callbacks differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onChanged, distanceSliderConfig.onChanged)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onInputChanged, distanceSliderConfig.onInputChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.distance);
        // A null error contributes 0.
        int hashCode2 = this.error == null ? 0 : this.error.hashCode();
        // Computes ((d*31 + e)*31 + c)*31 + i; with distance 0f and a null error both leading
        // terms are 0, giving onChanged.hashCode()*31 + onInputChanged.hashCode().
        return this.onInputChanged.hashCode() + ((this.onChanged.hashCode() + ((hashCode2 + (hashCode * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DistanceSliderConfig(distance=" + this.distance + ", error=" + this.error + ", onChanged=" + this.onChanged + ", onInputChanged=" + this.onInputChanged + ")";
    }
}
