package biz.selrevio.pilot.camera.model;

/**
 * Lookup table over the k0_2 ordinals. Only SUCCEEDED, FAILED and CANCELLED get cases, 1 to 3;
 * every other state reads 0.
 */
public abstract class WorkStatusSwitchMap {
    public static final int[] $SwitchMap$androidx$work$k0_2;

    static {
        int[] iArr = new int[androidx.work.k0_2.values().length];
        try {
            iArr[androidx.work.k0_2.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[androidx.work.k0_2.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[androidx.work.k0_2.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$androidx$work$k0_2 = iArr;
    }
}
