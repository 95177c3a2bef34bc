package app.camera;

/**
 * This class stores the current configuration of flight follow.
 * @param open [Boolean] Whether the flight follow mode is enabled.
 */
public final class FlyFollowStatus {
    public final boolean open;
    public camera.FlyFollowMode error;

    /**
     * The error always starts null and can only be set later through the public field.
     */
    public FlyFollowStatus(boolean open) {
        this.open = open;
        this.error = null;
    }

    /**
     * The mode byte of the camera's flight follow status, as the control parser reads it (0xca).
     */
    public final void setMode(camera.FlyFollowMode mode) {
        this.error = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlyFollowStatus)) {
            return false;
        }
        FlyFollowStatus flyFollowStatus = (FlyFollowStatus) obj;
        // The error is mutable and counts toward equality and the hash, so changing it alters
        // both.
        return this.open == flyFollowStatus.open && this.error == flyFollowStatus.error;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.open);
        camera.FlyFollowMode flyFollowError = this.error;
        return (result * 31) + (flyFollowError == null ? 0 : flyFollowError.hashCode());
    }

    @Override
    public final String toString() {
        return "FlyFollowStatus(open=" + this.open + ", error=" + this.error + ")";
    }
}
