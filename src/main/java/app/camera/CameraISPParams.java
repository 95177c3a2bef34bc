/*
 * Bundles one CameraLensType2 with its CameraImageAdjust and its awbMode, isoVal, meterModel and
 * shutter settings as a value object. cameraLensType and cameraImageAdjust are fixed after
 * construction, while the other four are public mutable fields, and all six take part in equals
 * and hashCode.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraISPParams {
    public AwbMode awbMode;
    public final CameraImageAdjust cameraImageAdjust;
    public final CameraLensType2 cameraLensType;
    public SerialBaudRateEntry isoVal;
    public MeterModel meterModel;
    public LensOption shutter;

    /**
     * Every argument except cameraImageAdjust is null-checked, so the adjustment alone may be
     * null; note that the isoVal parameter is typed SerialBaudRateEntry.
     */
    public CameraISPParams(CameraLensType2 cameraLensType, CameraImageAdjust cameraImageAdjust, AwbMode awbMode, SerialBaudRateEntry serialBaudRateEntry, MeterModel meterModel, LensOption lensOption) {
        Intrinsics.checkNotNullParameter(cameraLensType, "cameraLensType");
        Intrinsics.checkNotNullParameter(awbMode, "awbMode");
        Intrinsics.checkNotNullParameter(serialBaudRateEntry, "isoVal");
        Intrinsics.checkNotNullParameter(meterModel, "meterModel");
        Intrinsics.checkNotNullParameter(lensOption, "shutter");
        this.cameraLensType = cameraLensType;
        this.cameraImageAdjust = cameraImageAdjust;
        this.awbMode = awbMode;
        this.isoVal = serialBaudRateEntry;
        this.meterModel = meterModel;
        this.shutter = lensOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraISPParams) {
            CameraISPParams other = (CameraISPParams) obj;
            // Every field except cameraImageAdjust is compared with ==, by identity; the
            // adjustment uses the null-safe areEqual, so two null adjustments count as equal.
            return this.cameraLensType == other.cameraLensType && Intrinsics.areEqual(this.cameraImageAdjust, other.cameraImageAdjust) && this.awbMode == other.awbMode && this.isoVal == other.isoVal && this.meterModel == other.meterModel && this.shutter == other.shutter;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraISPParams(cameraLensType=");
        builder.append(this.cameraLensType);
        builder.append(", cameraImageAdjust=");
        builder.append(this.cameraImageAdjust);
        builder.append(", awbMode=");
        builder.append(this.awbMode);
        builder.append(", isoVal=");
        builder.append(this.isoVal);
        builder.append(", meterModel=");
        builder.append(this.meterModel);
        builder.append(", shutter=");
        builder.append(this.shutter);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // A null cameraImageAdjust contributes 0, but the four mutable fields are dereferenced
        // directly, so one set to null after construction makes hashCode throw
        // NullPointerException; changing any of them also changes the hash of an object already
        // held in a hash-based collection.
        return this.shutter.hashCode() + ((this.meterModel.hashCode() + ((this.isoVal.hashCode() + ((this.awbMode.hashCode() + (((this.cameraImageAdjust == null ? 0 : this.cameraImageAdjust.hashCode()) + (this.cameraLensType.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
