/*
 * Immutable pair of work-mode support flags, supportGimbalWorkMode and supportSerialBaudRate. The
 * int constructor leaves serial baud rate off in every case. copy picks each flag from an existing
 * instance or from its argument by mask bit.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class WorkModeSettingProps {
    public final boolean supportGimbalWorkMode;
    public final boolean supportSerialBaudRate;
    // Bit 1 of mask turns on supportGimbalWorkMode.
    public WorkModeSettingProps(int mask) {
        // Example: mask 3 gives (true, false) because bit 2 is not read here, and mask 2 gives
        // (false, false).
        this((mask & 1) != 0, false);
    }
    // Set bits in mask keep the value of props instead of the given argument.
    public static WorkModeSettingProps copy(WorkModeSettingProps props, boolean supportGimbalWorkMode, boolean supportSerialBaudRate, int mask) {
        // Example: mask 2 keeps supportSerialBaudRate from props and takes supportGimbalWorkMode
        // from the argument.
        boolean newSupportGimbalWorkMode = (mask & 1) != 0 ? props.supportGimbalWorkMode : supportGimbalWorkMode;
        boolean newSupportSerialBaudRate = (mask & 2) != 0 ? props.supportSerialBaudRate : supportSerialBaudRate;
        return new WorkModeSettingProps(newSupportGimbalWorkMode, newSupportSerialBaudRate);
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WorkModeSettingProps(supportGimbalWorkMode=");
        builder.append(supportGimbalWorkMode);
        builder.append(", supportSerialBaudRate=");
        return androidx.activity.b_2.r(builder, supportSerialBaudRate, ')');
    }
    public WorkModeSettingProps(boolean supportGimbalWorkMode, boolean supportSerialBaudRate) {
        this.supportGimbalWorkMode = supportGimbalWorkMode;
        this.supportSerialBaudRate = supportSerialBaudRate;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkModeSettingProps)) {
            return false;
        }
        WorkModeSettingProps otherWorkModeSettingProps = (WorkModeSettingProps) other;
        if (this.supportGimbalWorkMode != otherWorkModeSettingProps.supportGimbalWorkMode) {
            return false;
        }
        return supportSerialBaudRate == otherWorkModeSettingProps.supportSerialBaudRate;
    }
    @Override
    public final int hashCode() {
        // The hash is gimbal flag * 31 + baud flag, so (true, false) gives 31, (false, true) gives
        // 1 and (true, true) gives 32.
        int result = (this.supportGimbalWorkMode ? 1 : 0) * 31;
        return result + (this.supportSerialBaudRate ? 1 : 0);
    }
}
