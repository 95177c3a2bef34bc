/*
 * Mutable pair of a nullable open flag and a nullable ResultCode, both starting as null and set
 * through their setters.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ColorNightStatus {
    /**
     * Boxed Boolean, so null stays distinct from true and false, and in equals null matches only
     * null.
     */
    public Boolean open = null;
    public ResultCode status = null;

    public final void setOpen(Boolean open) {
        this.open = open;
    }

    public final void setStatus(ResultCode status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorNightStatus)) {
            return false;
        }
        ColorNightStatus colorNightStatus = (ColorNightStatus) obj;
        return Intrinsics.areEqual(this.open, colorNightStatus.open) && this.status == colorNightStatus.status;
    }

    @Override
    public final int hashCode() {
        // Either field may be null and then contributes 0, so a fresh instance hashes to 0.
        Boolean open = this.open;
        int openHash = (open == null ? 0 : open.hashCode()) * 31;
        ResultCode status = this.status;
        return openHash + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ColorNightStatus(open=" + this.open + ", sta=" + this.status + ")";
    }
}
