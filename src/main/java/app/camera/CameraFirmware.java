/*
 * Mutable record of three version strings plus a numeric model and version code. The no-argument
 * constructor starts with three empty strings, model starts at -1 and versionCode stays 0 until
 * set.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Not final, so it can be subclassed, and equals accepts any subclass instance through instanceof.
 */
public class CameraFirmware {
    public String cameraVersion;
    public final String gimbalVer;
    /**
     * Starts at -1 from the constructor and changes only through setModel.
     */
    public int model;
    public int versionCode;
    public final String zoomBoardVer;

    public CameraFirmware() {
        this("", "", "");
    }

    /**
     * model and versionCode take part in equals and hashCode, so changing them while the object
     * sits in a hash-based collection leaves it filed under the old hash.
     */
    public final void setModel(int model) {
        this.model = model;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraFirmware)) {
            return false;
        }
        CameraFirmware cameraFirmware = (CameraFirmware) obj;
        return Intrinsics.areEqual(this.cameraVersion, cameraFirmware.cameraVersion) && Intrinsics.areEqual(this.gimbalVer, cameraFirmware.gimbalVer) && Intrinsics.areEqual(this.zoomBoardVer, cameraFirmware.zoomBoardVer) && this.model == cameraFirmware.model && this.versionCode == cameraFirmware.versionCode;
    }

    @Override
    public int hashCode() {
        return (androidx.compose.foundation.text.m1_2.e(this.zoomBoardVer, androidx.compose.foundation.text.m1_2.e(this.gimbalVer, this.cameraVersion.hashCode() * 31, 31), 31) + this.model) * 31 + this.versionCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CameraFirmware(cameraVersion='");
        sb.append(this.cameraVersion);
        sb.append("', gimbalVer='");
        sb.append(this.gimbalVer);
        sb.append("', zoomBoardVer='");
        sb.append(this.zoomBoardVer);
        sb.append("', model=");
        sb.append(this.model);
        sb.append(", versionCode=");
        return androidx.activity.b_2.o(sb, this.versionCode, ')');
    }

    public CameraFirmware(String cameraVersion, String gimbalVer, String zoomBoardVer) {
        Intrinsics.checkNotNullParameter(cameraVersion, "cameraVersion");
        Intrinsics.checkNotNullParameter(gimbalVer, "gimbalVer");
        Intrinsics.checkNotNullParameter(zoomBoardVer, "zoomBoardVer");
        this.cameraVersion = cameraVersion;
        this.gimbalVer = gimbalVer;
        this.zoomBoardVer = zoomBoardVer;
        // versionCode is not assigned here and keeps the int default of 0.
        this.model = -1;
    }
}
