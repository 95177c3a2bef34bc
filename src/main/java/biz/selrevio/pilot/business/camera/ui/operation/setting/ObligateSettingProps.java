/*
 * Holds five flags that say which optional camera settings are supported, as an immutable value
 * with field-wise equality. New instances come from the full constructor, from a two-argument form
 * that fills defaults, or from copy$default, which rebuilds an instance while keeping chosen
 * fields of an existing one through a bit mask. The getters return each flag unchanged.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class ObligateSettingProps {
    public final boolean supportUpdateInternet;

    public final boolean supportThermalTempSet;

    public final boolean supportZoomLensCalibration;

    public final boolean supportVideoCodecType;

    public final boolean supportSDCardInfo;

    /**
     * Takes the five flags in the same order that copy$default assigns to mask bits 1, 2, 4, 8 and
     * 16.
     */
    public ObligateSettingProps(boolean supportUpdateInternet, boolean supportThermalTempSet, boolean supportZoomLensCalibration, boolean supportVideoCodecType, boolean supportSDCardInfo) {
        this.supportUpdateInternet = supportUpdateInternet;
        this.supportThermalTempSet = supportThermalTempSet;
        this.supportZoomLensCalibration = supportZoomLensCalibration;
        this.supportVideoCodecType = supportVideoCodecType;
        this.supportSDCardInfo = supportSDCardInfo;
    }

    // Default-argument constructor: only supportVideoCodecType is taken from the arguments, the rest are false.
    public ObligateSettingProps(boolean supportVideoCodecType, int mask) {
        // Bit 8 of mask selects the default false for supportVideoCodecType: (true, 0) gives true,
        // while (true, 8) gives false even though true was passed.
        this(false, false, false, (mask & 8) != 0 ? false : supportVideoCodecType, false);
    }

    // Each set bit of mask keeps the value of props instead of the given argument.
    public static ObligateSettingProps copy$default(ObligateSettingProps props, boolean supportUpdateInternet, boolean supportThermalTempSet, boolean supportZoomLensCalibration, boolean supportVideoCodecType, boolean supportSDCardInfo, int mask) {
        // For example, mask 5 sets bits 1 and 4, so supportUpdateInternet and
        // supportZoomLensCalibration come from props while the other three flags come from the
        // arguments; mask 0 takes every flag from the arguments.
        if ((mask & 1) != 0) {
            supportUpdateInternet = props.supportUpdateInternet;
        }
        if ((mask & 2) != 0) {
            supportThermalTempSet = props.supportThermalTempSet;
        }
        boolean thermalTempSet = supportThermalTempSet;
        if ((mask & 4) != 0) {
            supportZoomLensCalibration = props.supportZoomLensCalibration;
        }
        boolean zoomLensCalibration = supportZoomLensCalibration;
        if ((mask & 8) != 0) {
            supportVideoCodecType = props.supportVideoCodecType;
        }
        boolean videoCodecType = supportVideoCodecType;
        if ((mask & 16) != 0) {
            supportSDCardInfo = props.supportSDCardInfo;
        }
        return new ObligateSettingProps(supportUpdateInternet, thermalTempSet, zoomLensCalibration, videoCodecType, supportSDCardInfo);
    }

    public final boolean getSupportSDCardInfo() {
        return this.supportSDCardInfo;
    }

    public final boolean getSupportThermalTempSet() {
        return this.supportThermalTempSet;
    }

    public final boolean getSupportUpdateInternet() {
        return this.supportUpdateInternet;
    }

    public final boolean getSupportVideoCodecType() {
        return this.supportVideoCodecType;
    }

    public final boolean getSupportZoomLensCalibration() {
        return this.supportZoomLensCalibration;
    }

    @Override
    public final String toString() {
        // Builds the text up to the last label and hands the builder, supportSDCardInfo and the
        // closing ')' to b_2.r, whose result is returned.
        return androidx.activity.b_2.r(new StringBuilder("ObligateSettingProps(supportUpdateInternet=").append(this.supportUpdateInternet)
                .append(", supportThermalTempSet=").append(this.supportThermalTempSet)
                .append(", supportZoomLensCalibration=").append(this.supportZoomLensCalibration)
                .append(", supportVideoCodecType=").append(this.supportVideoCodecType)
                .append(", supportSDCardInfo="), this.supportSDCardInfo, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ObligateSettingProps)) {
                return false;
            }
            ObligateSettingProps obligateSettingProps = (ObligateSettingProps) obj;
            // Two instances are equal only when all five flags match, since the flags are the only
            // state.
            if (this.supportUpdateInternet != obligateSettingProps.supportUpdateInternet || this.supportThermalTempSet != obligateSettingProps.supportThermalTempSet || this.supportZoomLensCalibration != obligateSettingProps.supportZoomLensCalibration || this.supportVideoCodecType != obligateSettingProps.supportVideoCodecType || this.supportSDCardInfo != obligateSettingProps.supportSDCardInfo) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order, multiplying by 31 after each of the first four;
        // all true gives 954305, and only supportUpdateInternet true gives 31^4 = 923521.
        int updateInternetHash = this.supportUpdateInternet ? 1 : 0;
        int result = updateInternetHash * 31;
        int thermalTempSetHash = this.supportThermalTempSet ? 1 : 0;
        result = (result + thermalTempSetHash) * 31;
        int zoomLensCalibrationHash = this.supportZoomLensCalibration ? 1 : 0;
        result = (result + zoomLensCalibrationHash) * 31;
        int videoCodecTypeHash = this.supportVideoCodecType ? 1 : 0;
        result = (result + videoCodecTypeHash) * 31;
        int sdCardInfoHash = this.supportSDCardInfo ? 1 : 0;
        return result + sdCardInfoHash;
    }
}
