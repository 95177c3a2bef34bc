/*
 * Decides, for a camera frame type and camera model, which camera-setting capabilities the UI
 * offers, and writes them into a CameraSettingProps passed in by the caller. It also provides two
 * frame-type checks and a fixed item size. Each function runs its body inside its own replace
 * group, opened and closed on the supplied composer, which is cast to ComposerImpl.
 * updateSettingProps is the core: an outer branch on the frame type's ordinal, then per-model
 * branches that set zoom, focus, resolution-support flags and the record resolution list.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps;
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps;
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps;
import biz.selrevio.pilot.business.camera.ui.operation.setting.RecordResolutions;
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps;
import biz.selrevio.protocol.camera.siyi.CameraModel;
import app.camera.CameraFrameType;
import app.log.Log2;

public abstract class FrameSettingsKt {
    /**
     * Fixed at 40 when the class loads; getItemSize only returns this value.
     */
    public static final float itemSize;

    static {
        itemSize = (float)40;
    }

    public static final float getItemSize() {
        return itemSize;
    }

    /**
     * Returns true only for WideThermal or ZoomThermal, so plain Thermal and every other type give
     * false. The composer must be a ComposerImpl or the cast throws.
     */
    public static final boolean isThermalWideOrZoom(CameraFrameType frameType, Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1805536297);
        boolean bl = frameType == CameraFrameType.WideThermal || frameType == CameraFrameType.ZoomThermal;
        composerImpl.endReplaceGroup();
        return bl;
    }

    public static final boolean isThermalFrame(CameraFrameType frameType, Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(1616477583);
        // Same test as isThermalWideOrZoom plus CameraFrameType.Thermal, so Thermal gives true
        // here but false there.
        boolean bl = frameType == CameraFrameType.WideThermal || frameType == CameraFrameType.Thermal || frameType == CameraFrameType.ZoomThermal;
        composerImpl.endReplaceGroup();
        return bl;
    }

    /**
     * Mutates props in place, and each branch sets only the flags it names, so any flag or list a
     * branch leaves alone keeps its previous value. frameType must be non-null because its ordinal
     * is read. A null cameraModel, when bit 2 of $changed is clear, throws as soon as it reaches a
     * switch on the model. Every branch leaves through break, never return, so control reaches
     * endReplaceGroup and the group stays balanced.
     */
    public static final void updateSettingProps(CameraFrameType frameType, CameraSettingProps props, CameraModel cameraModel, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-116944213);
        // Bit 2 of the defaults mask: no camera model was passed
        if (($changed & 4) != 0 && cameraModel == null) {
            // Only a missing model is replaced, so a passed model is always used.
            cameraModel = CameraModel.ZT30;
        }
        // Read once because every branch below writes into its photo-frame or video-record
        // sub-props.
        CameraFunctionSettingProps cameraFunctionSettingProps = props.cameraFunctionSettingProps;
        // Switches on the frame type's ordinal
        switch (frameType.ordinal()) {
            // Case labels are CameraFrameType ordinals, so reordering that enum changes which
            // frame type takes which branch. ZT6 and RT6 skip the inner tests and fall to the
            // bottom: zoomable, not focusable, full resolution list.
            case 0: {
                if (cameraModel != CameraModel.ZT6 && cameraModel != CameraModel.RT6) {
                    if (cameraModel == CameraModel.ZR10) {
                        // ZR10 only narrows the list: subList(1, 3) keeps the entries at indexes 1
                        // and 2 (two items) and throws if resolutions has fewer than three. Zoom,
                        // focus and the support flags are left as they were.
                        cameraFunctionSettingProps.videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(1, 3));
                        break;
                    }
                    if (cameraModel == CameraModel.ZT_NIGHT) {
                        props.zoomable = true;
                        props.focusable = true;
                        PhotoFrameSettingProps photoFrameSettingProps = cameraFunctionSettingProps.photoFrameSettingProps;
                        photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        // Night vision support is set only for ZT_NIGHT in this frame type;
                        // subList(0, 2) gives the first two resolutions.
                        photoFrameSettingProps.supportNightVision = true;
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 2));
                        break;
                    }
                    // Any other model here gets zoom, focus and the full resolution list.
                    props.zoomable = true;
                    props.focusable = true;
                    cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                    VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                    videoRecordSettingProps.supportRecordResolution = true;
                    videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions);
                    break;
                }
                props.zoomable = true;
                props.focusable = false;
                cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                videoRecordSettingProps.supportRecordResolution = true;
                videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions);
                break;
            }
            case 1:
                // ZT_AD and ZT_3 share one block: neither zoom nor focus, yet the full resolution
                // list.
                switch (cameraModel) {
                    case ZT_AD:
                    case ZT_3: {
                        props.zoomable = false;
                        props.focusable = false;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions);
                        break;
                    }
                    case MT11:
                        props.zoomable = true;
                        props.focusable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        // MT11 turns record-resolution support off and leaves the existing
                        // resolution list untouched.
                        cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                        break;
                    case ZT_NIGHT: {
                        props.zoomable = true;
                        props.focusable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        // ZT_NIGHT and the default case both take the first three resolutions
                        // (indexes 0 to 2) and differ only in zoom and focus.
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 3));
                        break;
                    }
                    default: {
                        props.zoomable = false;
                        props.focusable = false;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 3));
                        break;
                    }
                }
                break;
            case 2:
                // Focus is off for every model here, and record-resolution support is cleared
                // after the model switch, so only zoom and video-resolution support depend on the
                // model.
                props.focusable = false;
                switch (cameraModel) {
                    case MT11:
                    case ZT6:
                        // MT11 and ZT6 are the only models in this frame type with zoom and
                        // video-resolution support.
                        props.zoomable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        break;
                    default:
                        props.zoomable = false;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = false;
                        break;
                }
                cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                break;
            case 3:
            case 5:
                // Ordinals 3 and 5 share this branch. The logged message carries whether the model
                // is ZT_AD, then the model itself, under the tag "ZoomWide".
                Log2.log(Log2.INSTANCE, new StringBuilder("updateSettingProps: ").append(cameraModel == CameraModel.ZT_AD).append(" --- ").append(cameraModel).toString(), "ZoomWide", 4);
                switch (cameraModel) {
                    case ZT_AD:
                    case ZT_3:
                        props.zoomable = true;
                        props.focusable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        // ZT_AD, ZT_3 and MT11 end with the same settings through separate labels:
                        // zoom, focus and video resolution, but no record resolution.
                        cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                        break;
                    case MT11:
                        props.zoomable = true;
                        props.focusable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                        break;
                    case ZT6:
                    // ZT6 and RT6 lose focus but keep the first two resolutions, while the default
                    // case gets focus plus the same two.
                    case RT6: {
                        props.zoomable = true;
                        props.focusable = false;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 2));
                        break;
                    }
                    default: {
                        props.zoomable = true;
                        props.focusable = true;
                        cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                        VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                        videoRecordSettingProps.supportRecordResolution = true;
                        videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 2));
                        break;
                    }
                }
                break;
            case 4: {
                // Zoom is on and focus off for every model here; only record-resolution support,
                // with the full list, depends on the model.
                if (cameraModel != CameraModel.ZT_AD && cameraModel != CameraModel.MT11) {
                    props.zoomable = true;
                    props.focusable = false;
                    cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                    VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                    videoRecordSettingProps.supportRecordResolution = true;
                    videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions);
                    break;
                }
                // ZT_AD and MT11 keep their existing list and have record resolution turned off.
                props.zoomable = true;
                props.focusable = false;
                cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                break;
            }
            default: {
                // Reached for ordinals above 5. zoomable and focusable are never written here, so
                // they keep their previous values. ZT_AD, MT11 and ZT_NIGHT lose record-resolution
                // support, and every other model gets the first two resolutions.
                if (cameraModel != CameraModel.ZT_AD && cameraModel != CameraModel.MT11 && cameraModel != CameraModel.ZT_NIGHT) {
                    cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                    VideoRecordSettingProps videoRecordSettingProps = cameraFunctionSettingProps.videoRecordSettingProps;
                    videoRecordSettingProps.supportRecordResolution = true;
                    videoRecordSettingProps.setRecordResolutionList(RecordResolutions.resolutions.subList(0, 2));
                    break;
                }
                cameraFunctionSettingProps.photoFrameSettingProps.supportVideoResolution = true;
                cameraFunctionSettingProps.videoRecordSettingProps.supportRecordResolution = false;
                break;
            }
        }
        composerImpl.endReplaceGroup();
    }

}
