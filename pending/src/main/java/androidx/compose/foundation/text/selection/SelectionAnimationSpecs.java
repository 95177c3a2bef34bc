/*
 * Builds constant, process-wide values once, when the class loads. The static block assigns
 * OffsetVectorConverter first, then ThresholdOffset, and ThresholdSpec wraps ThresholdOffset, so
 * that value must be set before the spec is built.
 */
package androidx.compose.foundation.text.selection;

public abstract class SelectionAnimationSpecs {

    /**
     * NaN in both components marks the vector as unspecified; NaN never equals itself, so test it
     * with isNaN rather than ==.
     */
    public static final androidx.compose.animation.core.r UnspecifiedVector =
            new androidx.compose.animation.core.r(Float.NaN, Float.NaN);
    public static final androidx.compose.animation.core.n2_2 OffsetVectorConverter;
    public static final long ThresholdOffset;
    public static final androidx.compose.animation.core.j1_2 ThresholdSpec;

    static {
        k1_2 startConverter = k1_2.INSTANCE;
        l1_2 endConverter = l1_2.INSTANCE;
        androidx.compose.animation.core.n2_2 vectorConverter = androidx.compose.animation.core.g3_2.a;
        OffsetVectorConverter = new androidx.compose.animation.core.n2_2(startConverter, endConverter);
        ThresholdOffset = ub.b_2.L(0.01F, 0.01F);
        ThresholdSpec = new androidx.compose.animation.core.j1_2(new b0.c_2(ThresholdOffset), 3);
    }
}
