package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to store the status info of a camera screen.
 * @param cameraScreenType The screen type in camera setting.
 * @param status The status value.
 */
public final class CameraScreenStatusInfo {
    public final CameraScreenType cameraScreenType;
    public final boolean status;

    /**
     * Only the screen type is checked, since status is a primitive and cannot be null.
     */
    public CameraScreenStatusInfo(CameraScreenType cameraScreenType, boolean status) {
        Intrinsics.checkNotNullParameter(cameraScreenType, "cameraScreenType");
        this.cameraScreenType = cameraScreenType;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraScreenStatusInfo)) {
            return false;
        }
        CameraScreenStatusInfo other = (CameraScreenStatusInfo) obj;
        // Status counts too, so the same screen type with true and with false gives two distinct
        // keys.
        return this.cameraScreenType == other.cameraScreenType && this.status == other.status;
    }

    @Override
    public final int hashCode() {
        return (this.cameraScreenType.hashCode() * 31) + Boolean.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return "CameraScreenStatusInfo(cameraScreenType=" + this.cameraScreenType + ", status=" + this.status + ")";
    }
}
