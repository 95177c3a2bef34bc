/*
 * Holds four camera function settings as one value: the photo-frame, video-record and obligate
 * setting groups plus the supportChannelConfig flag. Instances come from the constructor, from
 * create, or from copy, which derives a new instance from an existing one through create. The
 * no-argument constructor fills every group with that group's own default. All four fields are
 * final. The nested VideoRecordSettingProps has mutable fields, though, so a change inside it
 * changes what this object's equals and hashCode return.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public final class CameraFunctionSettingProps {
    public final PhotoFrameSettingProps photoFrameSettingProps;
    public final VideoRecordSettingProps videoRecordSettingProps;
    public final boolean supportChannelConfig;
    public final ObligateSettingProps obligateSettingProps;
    public CameraFunctionSettingProps(PhotoFrameSettingProps photoFrameSettingProps, VideoRecordSettingProps videoRecordSettingProps, boolean supportChannelConfig, ObligateSettingProps obligateSettingProps) {
        // Each group reference is required, and a null one throws here with the parameter name.
        // The boolean needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoFrameSettingProps, "photoFrameSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoRecordSettingProps, "videoRecordSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obligateSettingProps, "obligateSettingProps");
        this.photoFrameSettingProps = photoFrameSettingProps;
        this.videoRecordSettingProps = videoRecordSettingProps;
        this.supportChannelConfig = supportChannelConfig;
        this.obligateSettingProps = obligateSettingProps;
    }
    /**
     * Runs the same null checks and gives the same result as the constructor; copy builds its
     * result through this method.
     */
    public static CameraFunctionSettingProps create(PhotoFrameSettingProps photoFrameSettingProps, VideoRecordSettingProps videoRecordSettingProps, boolean supportChannelConfig, ObligateSettingProps obligateSettingProps) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoFrameSettingProps, "photoFrameSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoRecordSettingProps, "videoRecordSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obligateSettingProps, "obligateSettingProps");
        return new CameraFunctionSettingProps(photoFrameSettingProps, videoRecordSettingProps, supportChannelConfig, obligateSettingProps);
    }
    // Set bits in mask keep the value of props instead of the given argument.
    public static CameraFunctionSettingProps copy(CameraFunctionSettingProps props, PhotoFrameSettingProps photoFrameSettingProps, VideoRecordSettingProps videoRecordSettingProps, boolean supportChannelConfig, ObligateSettingProps obligateSettingProps, int mask) {
        // The null checks in create run after the mask has chosen each value, so a null argument
        // is accepted when its bit makes props supply that field. Example: mask 5 (bits 1 and 4)
        // keeps the photo-frame group and channel flag from props, and takes the video and
        // obligate groups from the arguments.
        return create((mask & 1) != 0 ? props.photoFrameSettingProps : photoFrameSettingProps,
                (mask & 2) != 0 ? props.videoRecordSettingProps : videoRecordSettingProps,
                (mask & 4) != 0 ? props.supportChannelConfig : supportChannelConfig,
                (mask & 8) != 0 ? props.obligateSettingProps : obligateSettingProps);
    }
    public CameraFunctionSettingProps() {
        // Defaults are a new default photo-frame group, a new default video-record group, channel
        // config off, and an obligate group built from false and 31.
        this(new PhotoFrameSettingProps(), new VideoRecordSettingProps(), false, new ObligateSettingProps(false, 31));
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraFunctionSettingProps)) {
            return false;
        }
        CameraFunctionSettingProps otherProps = (CameraFunctionSettingProps) other;
        // areEqual is null-safe, but the constructor already forbids null groups, so each of these
        // checks comes down to the group's own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(photoFrameSettingProps, otherProps.photoFrameSettingProps)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoRecordSettingProps, otherProps.videoRecordSettingProps)) {
            return false;
        }
        if (supportChannelConfig != otherProps.supportChannelConfig) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(obligateSettingProps, otherProps.obligateSettingProps)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Computes ((photo * 31 + video) * 31 + flag) * 31 + obligate, where the flag counts as 1
        // or 0, in the same field order as equals. A later change to the mutable video-record
        // group changes this value.
        int result = photoFrameSettingProps.hashCode() * 31;
        result = (videoRecordSettingProps.hashCode() + result) * 31;
        result = (result + (supportChannelConfig ? 1 : 0)) * 31;
        return obligateSettingProps.hashCode() + result;
    }
    @Override
    public final String toString() {
        return "CameraFunctionSettingProps(photoFrameSettingProps=" + photoFrameSettingProps + ", videoRecordSettingProps=" + videoRecordSettingProps
                + ", supportChannelConfig=" + supportChannelConfig + ", obligateSettingProps=" + obligateSettingProps + ")";
    }
}
