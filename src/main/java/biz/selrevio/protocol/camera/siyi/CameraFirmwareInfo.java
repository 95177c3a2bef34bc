/*
 * Extends the camera firmware record with AI details: the AI model type, AI firmware version
 * string and AI version code. Equality, hashing and the text form cover these alongside the
 * inherited version fields. The one-argument constructor fills the gimbal and zoom board versions
 * with empty strings.
 */
package biz.selrevio.protocol.camera.siyi;

import androidx.compose.foundation.text.m1_2;
import app.camera.CameraFirmware;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFirmwareInfo extends CameraFirmware {
    public AiModelType aiType;
    public String aiFirmwareVersion = "";
    /**
     * Stays -1 until setAiVersionCode stores a value.
     */
    public int aiVersionCode = -1;
    public String gimbalVersion = "";
    public String zoomBoardVersion = "";

    public CameraFirmwareInfo(String cameraVersion) {
        // Delegates so the null checks and the aiType default in the three-argument constructor
        // still run.
        this(cameraVersion, "", "");
    }

    public final void setAiVersionCode(int aiVersionCode) {
        this.aiVersionCode = aiVersionCode;
    }

    @Override // app.camera.CameraFirmware
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both the type test and the inherited comparison must pass before the AI fields are
        // compared.
        if (!(obj instanceof CameraFirmwareInfo) || !super.equals(obj)) {
            return false;
        }
        CameraFirmwareInfo cameraFirmwareInfo = (CameraFirmwareInfo) obj;
        return this.aiType == cameraFirmwareInfo.aiType && Intrinsics.areEqual(this.aiFirmwareVersion, cameraFirmwareInfo.aiFirmwareVersion) && this.aiVersionCode == cameraFirmwareInfo.aiVersionCode;
    }

    @Override // app.camera.CameraFirmware
    public final int hashCode() {
        // Calls aiType.hashCode() directly, so aiType must be non-null when hashing; the
        // constructor starts it at UNDEFINED.
        return Integer.hashCode(this.aiVersionCode) + m1_2.e(this.aiFirmwareVersion, (this.aiType.hashCode() + (super.hashCode() * 31)) * 31, 31);
    }

    public CameraFirmwareInfo(String cameraVersion, String gimbalVer, String zoomBoardVer) {
        super(cameraVersion, gimbalVer, zoomBoardVer);
        // These checks run after super has already received the values, but a null argument still
        // throws here before the object is returned.
        Intrinsics.checkNotNullParameter(cameraVersion, "cameraVersion");
        Intrinsics.checkNotNullParameter(gimbalVer, "gimbalVer");
        Intrinsics.checkNotNullParameter(zoomBoardVer, "zoomBoardVer");
        this.aiType = AiModelType.UNDEFINED;
    }

    @Override // app.camera.CameraFirmware
    public final String toString() {
        StringBuilder sb = new StringBuilder("SIYICameraFirmware(cameraVersion='");
        sb.append(this.cameraVersion);
        sb.append("', gimbalVer='");
        sb.append(this.gimbalVer);
        sb.append("', zoomBoardVer='");
        sb.append(this.zoomBoardVer);
        sb.append("', model=");
        sb.append(this.model);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(",aiType=");
        sb.append(this.aiType);
        sb.append(", aiVersionCode=");
        sb.append(this.aiVersionCode);
        sb.append(", aiFirmwareVersion='");
        return sb.append(this.aiFirmwareVersion).append("')").toString();
    }
}
