/*
 * Bundles the gimbal's work-mode and channel-mode groups with three support flags as one value.
 * Instances come from the five-argument constructor, from the no-argument default, or from copy.
 * copy takes each field from an existing instance or from its own argument, chosen by mask bit.
 * Both nested groups have only final boolean fields, so an instance's equals and hashCode results
 * stay fixed once it is built.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class GimbalFunctionSettingProps {
    public final WorkModeSettingProps workModeSettingProps;
    public final boolean supportChannel;
    public final ChannelModeSettingProps channelModeSettingProps;
    public final boolean supportACC;
    public final boolean supportIMU;
    public GimbalFunctionSettingProps(
            WorkModeSettingProps workModeSettingProps,
            boolean supportChannel,
            ChannelModeSettingProps channelModeSettingProps,
            boolean supportACC,
            boolean supportIMU) {
        // Both groups must be non-null; the three booleans need no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workModeSettingProps, "workModeSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelModeSettingProps, "channelModeSettingProps");
        this.workModeSettingProps = workModeSettingProps;
        this.supportChannel = supportChannel;
        this.channelModeSettingProps = channelModeSettingProps;
        this.supportACC = supportACC;
        this.supportIMU = supportIMU;
    }
    // Set bits in mask keep the value of props instead of the given argument.
    public static GimbalFunctionSettingProps copy(GimbalFunctionSettingProps props, WorkModeSettingProps workModeSettingProps, boolean supportChannel, ChannelModeSettingProps channelModeSettingProps, boolean supportACC, boolean supportIMU, int mask) {
        // Mask bits 1, 2, 4, 8 and 0x10 map to the fields in constructor order. Example: mask 0x1A
        // (bits 2, 8 and 0x10) keeps supportChannel, supportACC and supportIMU from props and
        // takes both groups from the arguments.
        WorkModeSettingProps newWorkModeSettingProps = (mask & 1) != 0 ? props.workModeSettingProps : workModeSettingProps;
        boolean newSupportChannel = (mask & 2) != 0 ? props.supportChannel : supportChannel;
        ChannelModeSettingProps newChannelModeSettingProps = (mask & 4) != 0 ? props.channelModeSettingProps : channelModeSettingProps;
        boolean newSupportACC = (mask & 8) != 0 ? props.supportACC : supportACC;
        boolean newSupportIMU = (mask & 0x10) != 0 ? props.supportIMU : supportIMU;
        // These checks run after the mask choice, so a null group argument is accepted when its
        // bit makes props supply the group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newWorkModeSettingProps, "workModeSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newChannelModeSettingProps, "channelModeSettingProps");
        return new GimbalFunctionSettingProps(newWorkModeSettingProps, newSupportChannel, newChannelModeSettingProps, newSupportACC, newSupportIMU);
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GimbalFunctionSettingProps(workModeSettingProps=");
        builder.append(workModeSettingProps);
        builder.append(", supportChannel=");
        builder.append(supportChannel);
        builder.append(", channelModeSettingProps=");
        builder.append(channelModeSettingProps);
        builder.append(", supportACC=");
        builder.append(supportACC);
        builder.append(", supportIMU=");
        return androidx.activity.b_2.r(builder, supportIMU, ')');
    }
    public GimbalFunctionSettingProps() {
        // WorkModeSettingProps(3) has bit 1 set, so gimbal work mode is on and serial baud rate is
        // off. Every channel-mode flag is on, and channel, ACC and IMU support are off.
        this(new WorkModeSettingProps(3), false, new ChannelModeSettingProps(), false, false);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GimbalFunctionSettingProps)) {
            return false;
        }
        GimbalFunctionSettingProps otherGimbalFunctionSettingProps = (GimbalFunctionSettingProps) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(workModeSettingProps, otherGimbalFunctionSettingProps.workModeSettingProps)) {
            return false;
        }
        if (supportChannel != otherGimbalFunctionSettingProps.supportChannel) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(channelModeSettingProps, otherGimbalFunctionSettingProps.channelModeSettingProps)) {
            return false;
        }
        if (supportACC != otherGimbalFunctionSettingProps.supportACC) {
            return false;
        }
        return supportIMU == otherGimbalFunctionSettingProps.supportIMU;
    }
    @Override
    public final int hashCode() {
        // Computes (((work * 31 + channel) * 31 + channelMode) * 31 + acc) * 31 + imu, with
        // booleans as 1 or 0. Example: the default instance has work 31 and channelMode 954305,
        // which gives 961, 29791, 30506976, 945716256 and a final 945716256.
        int result = workModeSettingProps.hashCode() * 31;
        result = (result + (supportChannel ? 1 : 0)) * 31;
        result = (channelModeSettingProps.hashCode() + result) * 31;
        result = (result + (supportACC ? 1 : 0)) * 31;
        return result + (supportIMU ? 1 : 0);
    }
}
