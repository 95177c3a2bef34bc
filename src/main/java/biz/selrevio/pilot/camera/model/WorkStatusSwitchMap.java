/*
 * Gives three androidx WorkInfo.State values case numbers (SUCCEEDED 1, FAILED 2, CANCELLED 3) so
 * that code can switch on an int; all other states stay 0.
 */
package biz.selrevio.pilot.camera.model;

public abstract class WorkStatusSwitchMap {
    public static final int[] $SwitchMap$androidx$work$k0_2;

    static {
        // Sized to the full state count, so unlisted states such as RUNNING keep 0 and reach a
        // switch's default branch.
        int[] iArr = new int[androidx.work.WorkInfo.State.values().length];
        try {
            iArr[androidx.work.WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[androidx.work.WorkInfo.State.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[androidx.work.WorkInfo.State.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$androidx$work$k0_2 = iArr;
    }
}
