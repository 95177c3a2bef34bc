/*
 * Snapshot of an upgrade run held in ten final fields: the stage, the current and the failed
 * FirmwareTarget, progress and whether it is indeterminate, an error message, the completed
 * devices, retry and skip flags, and a map of check results. The mask constructor gives a starting
 * value, and the static copy derives new snapshots, its bit mask choosing which fields carry over
 * from the old one. equals, hashCode and toString cover all ten fields, so snapshots with the same
 * contents compare equal.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import java.util.Map;
import java.util.Set;

public final class MismatchUpgradeState {
    public final UpgradeStage step;

    public final FirmwareTarget currentDevice;

    public final float progress;

    public final boolean isIndeterminate;

    public final FirmwareTarget failedDevice;

    public final String errorMessage;

    public final Set completedDevices;

    public final boolean canRetry;

    public final boolean canSkip;

    public final Map checkResults;

    // Bits set in defaultsMask select the default value for step, completedDevices and checkResults
    public MismatchUpgradeState(UpgradeStage step, int defaultsMask) {
        // If bit 0x40 or 0x200 is unset, null is passed on and the null checks in the full
        // constructor throw; every other field is fixed to null, 0.0F or false. Example: mask
        // 0x241 yields an IDLE step, an empty set and an empty map, and the step argument is
        // ignored.
        this((defaultsMask & 1) != 0 ? UpgradeStage.IDLE : step, null, 0.0F, false, null, null,
                (defaultsMask & 0x40) != 0 ? kotlin.collections.SetsKt.emptySet() : null, false, false,
                (defaultsMask & 0x200) != 0 ? kotlin.collections.MapsKt.emptyMap() : null);
    }

    public MismatchUpgradeState(UpgradeStage step, FirmwareTarget currentDevice, float progress, boolean isIndeterminate, FirmwareTarget failedDevice, String errorMessage, Set completedDevices, boolean canRetry, boolean canSkip, Map checkResults) {
        // completedDevices and checkResults must be non-null like step, while currentDevice,
        // failedDevice and errorMessage may be null; the set and the map are stored by reference,
        // not copied.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(step, "step");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completedDevices, "completedDevices");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkResults, "checkResults");
        this.step = step;
        this.currentDevice = currentDevice;
        this.progress = progress;
        this.isIndeterminate = isIndeterminate;
        this.failedDevice = failedDevice;
        this.errorMessage = errorMessage;
        this.completedDevices = completedDevices;
        this.canRetry = canRetry;
        this.canSkip = canSkip;
        this.checkResults = checkResults;
    }

    // Each bit set in defaultsMask keeps the value of state instead of the given argument
    public static MismatchUpgradeState copy(MismatchUpgradeState state, UpgradeStage step, FirmwareTarget currentDevice, float progress, boolean isIndeterminate, FirmwareTarget failedDevice, String errorMessage, Set completedDevices, boolean canRetry, boolean canSkip, Map checkResults, int defaultsMask) {
        // Bits 1, 2, 4 and so on up to 0x200 map to the ten fields in declaration order. Example:
        // mask 0x3FE keeps everything from state except step, so only the step argument is used;
        // mask 0 takes every field from the arguments.
        UpgradeStage newStep = (defaultsMask & 1) != 0 ? state.step : step;
        FirmwareTarget newCurrentDevice = (defaultsMask & 2) != 0 ? state.currentDevice : currentDevice;
        float newProgress = (defaultsMask & 4) != 0 ? state.progress : progress;
        boolean newIsIndeterminate = (defaultsMask & 8) != 0 ? state.isIndeterminate : isIndeterminate;
        FirmwareTarget newFailedDevice = (defaultsMask & 0x10) != 0 ? state.failedDevice : failedDevice;
        String newErrorMessage = (defaultsMask & 0x20) != 0 ? state.errorMessage : errorMessage;
        Set newCompletedDevices = (defaultsMask & 0x40) != 0 ? state.completedDevices : completedDevices;
        boolean newCanRetry = (defaultsMask & 0x80) != 0 ? state.canRetry : canRetry;
        boolean newCanSkip = (defaultsMask & 0x100) != 0 ? state.canSkip : canSkip;
        Map newCheckResults = (defaultsMask & 0x200) != 0 ? state.checkResults : checkResults;
        // Nullness is checked again in the constructor, so a null completedDevices or checkResults
        // argument whose bit is unset still throws.
        return new MismatchUpgradeState(newStep, newCurrentDevice, newProgress, newIsIndeterminate, newFailedDevice,
                newErrorMessage, newCompletedDevices, newCanRetry, newCanSkip, newCheckResults);
    }

    public final Map getCheckResults() {
        return this.checkResults;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null nullable field adds 0
        // and each boolean adds 1 or 0.
        int result = this.step.hashCode() * 31;
        FirmwareTarget currentDevice = this.currentDevice;
        result = (result + (currentDevice == null ? 0 : currentDevice.hashCode())) * 31;
        result = androidx.activity.b_2.c(this.progress, result, 31);
        result = (result + (this.isIndeterminate ? 1 : 0)) * 31;
        FirmwareTarget failedDevice = this.failedDevice;
        result = (result + (failedDevice == null ? 0 : failedDevice.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        result = (result + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        result = (this.completedDevices.hashCode() + result) * 31;
        result = (result + (this.canRetry ? 1 : 0)) * 31;
        result = (result + (this.canSkip ? 1 : 0)) * 31;
        return this.checkResults.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MismatchUpgradeState)) {
            return false;
        }
        MismatchUpgradeState obj2 = (MismatchUpgradeState) obj;
        // step, currentDevice and failedDevice are compared by identity; errorMessage, the set and
        // the map go through areEqual, which is null-safe and uses their equals.
        if (this.step != obj2.step) {
            return false;
        }
        if (this.currentDevice != obj2.currentDevice) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==.
        if (Float.compare(this.progress, obj2.progress) != 0) {
            return false;
        }
        if (this.isIndeterminate != obj2.isIndeterminate) {
            return false;
        }
        if (this.failedDevice != obj2.failedDevice) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, obj2.errorMessage)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.completedDevices, obj2.completedDevices)) {
            return false;
        }
        if (this.canRetry != obj2.canRetry) {
            return false;
        }
        if (this.canSkip != obj2.canSkip) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.checkResults, obj2.checkResults)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Lists all ten fields in declaration order using each one's own toString output.
        return "MismatchUpgradeState(step=" + this.step + ", currentDevice=" + this.currentDevice + ", progress=" + this.progress + ", isIndeterminate=" + this.isIndeterminate + ", failedDevice=" + this.failedDevice + ", errorMessage=" + this.errorMessage + ", completedDevices=" + this.completedDevices + ", canRetry=" + this.canRetry + ", canSkip=" + this.canSkip + ", checkResults=" + this.checkResults + ")";
    }
}
