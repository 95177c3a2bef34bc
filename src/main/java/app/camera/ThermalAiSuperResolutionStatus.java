/*
 * Holds the AI super resolution modes for video and photo plus an operation result. The
 * constructor checks none of them, so any of the three may be null. Equality compares each by
 * identity, and the text form labels the result as sta.
 */
package app.camera;

/**
 * This class stores the current configuration of AI super resolution mode.
 * @param video [AiSuperResolutionMode] The AI super resolution mode for video.
 * @param photo [AiSuperResolutionMode] The AI super resolution mode for photo.
 */
public final class ThermalAiSuperResolutionStatus {
    public final OperationResult status;
    public final AiSuperResolutionMode photo;
    public final AiSuperResolutionMode video;

    /**
     * The argument order is video, photo, then result. The two mode arguments share a type, so the
     * compiler does not catch them being swapped.
     */
    public ThermalAiSuperResolutionStatus(AiSuperResolutionMode aiSuperResolutionMode, AiSuperResolutionMode aiSuperResolutionMode2, OperationResult resultCode) {
        this.video = aiSuperResolutionMode;
        this.photo = aiSuperResolutionMode2;
        this.status = resultCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalAiSuperResolutionStatus)) {
            return false;
        }
        ThermalAiSuperResolutionStatus thermalAiSuperResolutionStatus = (ThermalAiSuperResolutionStatus) obj;
        return this.video == thermalAiSuperResolutionStatus.video && this.photo == thermalAiSuperResolutionStatus.photo && this.status == thermalAiSuperResolutionStatus.status;
    }

    @Override
    public final int hashCode() {
        AiSuperResolutionMode aiSuperResolutionMode = this.video;
        int i = 0;
        // Each null field contributes 0. For example, all three null gives (0*31+0)*31+0 = 0.
        int hashCode = (aiSuperResolutionMode == null ? 0 : aiSuperResolutionMode.hashCode()) * 31;
        AiSuperResolutionMode aiSuperResolutionMode2 = this.photo;
        int hashCode2 = (hashCode + (aiSuperResolutionMode2 == null ? 0 : aiSuperResolutionMode2.hashCode())) * 31;
        OperationResult resultCode = this.status;
        // The result code follows the same null rule as the modes and is added last, without a
        // factor of 31.
        if (resultCode != null) {
            i = resultCode.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "ThermalAiSuperResolutionStatus(video=" + this.video + ", photo=" + this.photo + ", sta=" + this.status + ")";
    }
}
