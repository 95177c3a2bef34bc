/*
 * Holds the video-record feature flags and the list of selectable record resolutions. Most flags
 * are final, but supportRecordResolution and recordResolutionList are mutable public fields. The
 * list also has a setter that rejects null. copy builds a new instance from an existing one and
 * picks each of five flags from that instance or from its argument by mask bit; the resolution
 * flag and the list follow their own rules there. equals and hashCode read every field, so their
 * results follow later changes to the mutable ones.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import java.util.List;

public final class VideoRecordSettingProps {
    public final boolean bootAutoRecord;
    public final boolean supportOSDWatermark;
    public final boolean supportStabilization;
    public final boolean supportVideoOutput;
    public boolean supportRecordResolution;
    public final boolean supportVideoFrame;
    public List recordResolutionList;
    public VideoRecordSettingProps() {
        // Defaults turn boot auto-record and record-resolution support on and the other four flags
        // off. The list is RecordResolutions.resolutions itself, not a copy, so every default
        // instance sees any change made to that shared list.
        this(true, false, false, false, true, false, RecordResolutions.resolutions);
    }
    // Set bits in mask keep the value of props instead of the given argument.
    public static VideoRecordSettingProps copy(
            VideoRecordSettingProps props,
            boolean bootAutoRecord,
            boolean supportOSDWatermark,
            boolean supportStabilization,
            boolean supportVideoOutput,
            boolean supportVideoFrame,
            int mask) {
        boolean newBootAutoRecord = (mask & 1) != 0 ? props.bootAutoRecord : bootAutoRecord;
        boolean newSupportOSDWatermark = (mask & 2) != 0 ? props.supportOSDWatermark : supportOSDWatermark;
        boolean newSupportStabilization = (mask & 4) != 0 ? props.supportStabilization : supportStabilization;
        boolean newSupportVideoOutput = (mask & 8) != 0 ? props.supportVideoOutput : supportVideoOutput;
        // No argument feeds this flag. It comes from props when bit 0x10 is set and is false
        // otherwise: mask 0x10 keeps the value from props, and mask 0 gives false.
        boolean newSupportRecordResolution = (mask & 0x10) != 0 ? props.supportRecordResolution : false;
        boolean newSupportVideoFrame = (mask & 0x20) != 0 ? props.supportVideoFrame : supportVideoFrame;
        // The list comes from props whatever the mask, so the new instance shares the same list
        // object with props.
        List newRecordResolutionList = props.recordResolutionList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRecordResolutionList, "recordResolutionList");
        return new VideoRecordSettingProps(newBootAutoRecord, newSupportOSDWatermark, newSupportStabilization, newSupportVideoOutput, newSupportRecordResolution, newSupportVideoFrame, newRecordResolutionList);
    }
    public final void setRecordResolutionList(List list) {
        // Rejects null; writing the public field directly skips this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.recordResolutionList = list;
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoRecordSettingProps(bootAutoRecord=");
        builder.append(bootAutoRecord);
        builder.append(", supportOSDWatermark=");
        builder.append(supportOSDWatermark);
        builder.append(", supportStabilization=");
        builder.append(supportStabilization);
        builder.append(", supportVideoOutput=");
        builder.append(supportVideoOutput);
        builder.append(", supportRecordResolution=");
        builder.append(supportRecordResolution);
        builder.append(", supportVideoFrame=");
        builder.append(supportVideoFrame);
        builder.append(", recordResolutionList=");
        return ViewModelUtilsKt.appendListWithSeparator(builder, recordResolutionList, ')');
    }
    public VideoRecordSettingProps(
            boolean bootAutoRecord,
            boolean supportOSDWatermark,
            boolean supportStabilization,
            boolean supportVideoOutput,
            boolean supportRecordResolution,
            boolean supportVideoFrame,
            List recordResolutionList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordResolutionList, "recordResolutionList");
        this.bootAutoRecord = bootAutoRecord;
        this.supportOSDWatermark = supportOSDWatermark;
        this.supportStabilization = supportStabilization;
        this.supportVideoOutput = supportVideoOutput;
        this.supportRecordResolution = supportRecordResolution;
        this.supportVideoFrame = supportVideoFrame;
        this.recordResolutionList = recordResolutionList;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoRecordSettingProps)) {
            return false;
        }
        VideoRecordSettingProps otherVideoRecordSettingProps = (VideoRecordSettingProps) other;
        if (this.bootAutoRecord != otherVideoRecordSettingProps.bootAutoRecord) {
            return false;
        }
        if (supportOSDWatermark != otherVideoRecordSettingProps.supportOSDWatermark) {
            return false;
        }
        if (supportStabilization != otherVideoRecordSettingProps.supportStabilization) {
            return false;
        }
        if (supportVideoOutput != otherVideoRecordSettingProps.supportVideoOutput) {
            return false;
        }
        if (supportRecordResolution != otherVideoRecordSettingProps.supportRecordResolution) {
            return false;
        }
        if (supportVideoFrame != otherVideoRecordSettingProps.supportVideoFrame) {
            return false;
        }
        // Lists compare element by element, so two instances with equal contents match even when
        // the list objects differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(recordResolutionList, otherVideoRecordSettingProps.recordResolutionList)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the six flags in as (result + flag) * 31, then adds the list's element-based hash
        // without multiplying. The default flags give 31, 961, 29791, 923521, 28629182 and
        // 887504642 before the list hash is added.
        int result = (this.bootAutoRecord ? 1 : 0) * 31;
        result = (result + (this.supportOSDWatermark ? 1 : 0)) * 31;
        result = (result + (this.supportStabilization ? 1 : 0)) * 31;
        result = (result + (this.supportVideoOutput ? 1 : 0)) * 31;
        result = (result + (this.supportRecordResolution ? 1 : 0)) * 31;
        result = (result + (this.supportVideoFrame ? 1 : 0)) * 31;
        return this.recordResolutionList.hashCode() + result;
    }
}
