/*
 * Holds five gimbal channel-mode support flags as a value that is compared, hashed and printed
 * field by field. The no-argument constructor turns every flag on, and the five-argument
 * constructor takes each flag as given.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class ChannelModeSettingProps {
    public final boolean supportGimbalCenter;
    public final boolean supportPitchDown;
    public final boolean supportYawCenter;
    public final boolean supportWorkMode;
    public final boolean supportPitchDownCenter;
    public ChannelModeSettingProps() {
        // Every channel feature defaults to supported; GimbalFunctionSettingProps builds its
        // default channel group with this constructor.
        this(true, true, true, true, true);
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChannelModeSettingProps(supportGimbalCenter=");
        builder.append(supportGimbalCenter);
        builder.append(", supportPitchDown=");
        builder.append(supportPitchDown);
        builder.append(", supportYawCenter=");
        builder.append(supportYawCenter);
        builder.append(", supportWorkMode=");
        builder.append(supportWorkMode);
        builder.append(", supportPitchDownCenter=");
        return androidx.activity.b_2.r(builder, supportPitchDownCenter, ')');
    }
    public ChannelModeSettingProps(
            boolean supportGimbalCenter,
            boolean supportPitchDown,
            boolean supportYawCenter,
            boolean supportWorkMode,
            boolean supportPitchDownCenter) {
        this.supportGimbalCenter = supportGimbalCenter;
        this.supportPitchDown = supportPitchDown;
        this.supportYawCenter = supportYawCenter;
        this.supportWorkMode = supportWorkMode;
        this.supportPitchDownCenter = supportPitchDownCenter;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelModeSettingProps)) {
            return false;
        }
        ChannelModeSettingProps otherChannelModeSettingProps = (ChannelModeSettingProps) other;
        if (this.supportGimbalCenter != otherChannelModeSettingProps.supportGimbalCenter) {
            return false;
        }
        if (supportPitchDown != otherChannelModeSettingProps.supportPitchDown) {
            return false;
        }
        if (supportYawCenter != otherChannelModeSettingProps.supportYawCenter) {
            return false;
        }
        if (supportWorkMode != otherChannelModeSettingProps.supportWorkMode) {
            return false;
        }
        // Flags are compared in declaration order, and the first mismatch returns false.
        return supportPitchDownCenter == otherChannelModeSettingProps.supportPitchDownCenter;
    }
    @Override
    public final int hashCode() {
        // Each flag becomes 1 or 0 and is folded in as (result + flag) * 31; the last flag is
        // added without multiplying. All five true gives 31, 992, 30783, 954304 and finally
        // 954305; all five false gives 0.
        int result = (this.supportGimbalCenter ? 1 : 0) * 31;
        result = (result + (this.supportPitchDown ? 1 : 0)) * 31;
        result = (result + (this.supportYawCenter ? 1 : 0)) * 31;
        result = (result + (this.supportWorkMode ? 1 : 0)) * 31;
        return result + (this.supportPitchDownCenter ? 1 : 0);
    }
}
