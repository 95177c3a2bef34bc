/*
 * Mutable holder pairing a nullable Boolean open flag with a nullable OperationResult sta; both
 * start null, are filled through the setters, and together decide equals and hashCode.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class AITrackStatus {
    public Boolean open = null;
    public OperationResult sta = null;

    public final void setOpen(Boolean open) {
        this.open = open;
    }

    public final void setSta(OperationResult sta) {
        this.sta = sta;
    }

    /**
     * The result byte of the camera's AI track reply (0xa3), as the control parser reads it.
     */
    public final void setResult(OperationResult result) {
        // Writes the same sta field as setSta, so whichever of the two runs last decides what
        // getStatus returns.
        this.sta = result;
    }

    public final OperationResult getStatus() {
        return this.sta;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AITrackStatus(open=");
        builder.append(this.open);
        builder.append(", sta=");
        builder.append(this.sta);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AITrackStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.open, ((AITrackStatus) o).open)) {
            return false;
        }
        // sta is compared with ==, by identity, while open goes through the null-safe areEqual.
        return this.sta == ((AITrackStatus) o).sta;
    }

    @Override
    public final int hashCode() {
        int staHash = 0;
        Boolean bool = this.open;
        // Example: open = true and sta = null give 1231 * 31 + 0 = 38161; a null field counts as
        // 0.
        int openHash = (bool == null ? 0 : bool.hashCode()) * 31;
        if (this.sta != null) {
            staHash = this.sta.hashCode();
        }
        return openHash + staHash;
    }
}
