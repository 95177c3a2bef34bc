/*
 * Holds one accelerometer calibration snapshot: a six-side state object and a calibration result.
 * The no-arg constructor starts from a fresh all-false side state with NORMAL status. Equality
 * compares the side state through its own equals and the status by identity.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines the state of an ACC calibration step.
 * @param accSixSidedState The state of the accelerometer on all six sides.
 * @param accCalibrationStatus The status of the calibration.
 */
public final class AccCalibrationStep {
    public final AccSixSidedState sixSidedState;
    public final CalibrationResult calibrationStatus;

    public AccCalibrationStep() {
        // Each default instance gets its own new AccSixSidedState, whose fields are mutable, so
        // instances built this way do not share side flags.
        this(new AccSixSidedState(), CalibrationResult.NORMAL);
    }

    public AccCalibrationStep(AccSixSidedState accSixSidedState, CalibrationResult accCalibrationStatus) {
        Intrinsics.checkNotNullParameter(accSixSidedState, "accSixSidedState");
        Intrinsics.checkNotNullParameter(accCalibrationStatus, "accCalibrationStatus");
        this.sixSidedState = accSixSidedState;
        this.calibrationStatus = accCalibrationStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccCalibrationStep)) {
            return false;
        }
        AccCalibrationStep other = (AccCalibrationStep) obj;
        // areEqual delegates to AccSixSidedState.equals, so two steps match when all six side
        // flags match, not only when they hold the same object.
        return Intrinsics.areEqual(this.sixSidedState, other.sixSidedState) && this.calibrationStatus == other.calibrationStatus;
    }

    @Override
    public final int hashCode() {
        // The side state is mutable, so this hash changes whenever one of its flags is changed.
        return (this.sixSidedState.hashCode() * 31) + this.calibrationStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "AccCalibrationStep(accSixSidedState=" + this.sixSidedState + ", accCalibrationStatus=" + this.calibrationStatus + ")";
    }
}
