/*
 * Immutable snapshot of an installation step plus a transfer progress count. copy$default builds a
 * new snapshot with a different step while carrying over the old progress. Equality and hashing
 * compare both fields.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for indicating the status of current AI model installation.
 */
public final class AIModelInstallStatus {
    public final AIModelStep step;
    public final int transProgress;

    public AIModelInstallStatus(AIModelStep step, int transProgress) {
        // A null step is rejected by throwing here, so step cannot be null afterwards and hashCode
        // calls step.hashCode without a guard.
        Intrinsics.checkNotNullParameter(step, "step");
        this.step = step;
        this.transProgress = transProgress;
    }

    /**
     * Only the step can change here. transProgress always comes from the given instance, so the
     * copy keeps the same progress.
     */
    public static AIModelInstallStatus copy$default(AIModelInstallStatus aIModelInstallStatus, AIModelStep aIModelStep) {
        int transProgress = aIModelInstallStatus.transProgress;
        Intrinsics.checkNotNullParameter(aIModelStep, "step");
        return new AIModelInstallStatus(aIModelStep, transProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIModelInstallStatus)) {
            return false;
        }
        AIModelInstallStatus aIModelInstallStatus = (AIModelInstallStatus) obj;
        return this.step == aIModelInstallStatus.step && this.transProgress == aIModelInstallStatus.transProgress;
    }

    @Override
    public final int hashCode() {
        return (this.step.hashCode() * 31) + Integer.hashCode(this.transProgress);
    }

    @Override
    public final String toString() {
        return "AIModelInstallStatus(step=" + this.step + ", transProgress=" + this.transProgress + ")";
    }
}
