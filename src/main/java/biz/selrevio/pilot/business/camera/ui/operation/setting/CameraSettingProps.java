/*
 * Gathers the camera's capability flags, an optional file-click callback, and the nested camera
 * and gimbal function groups into one value. Its single constructor decodes an int mask. Some bits
 * force a flag or install a default group, and three flags are read from the mask alone because no
 * argument feeds them. zoomable and focusable are plain mutable fields and the rest are final.
 * equals, hashCode and toString read every field, including supportPresetPoint, which the
 * constructor always sets to false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import kotlin.jvm.functions.Function0;

public final class CameraSettingProps {
    /**
     * Mutable and part of equals and hashCode, so changing it on an instance held in a hash-based
     * collection leaves the instance filed under its old hash; the same holds for focusable.
     */
    public boolean zoomable;
    public boolean focusable;
    public final boolean supportRecord;
    public final boolean supportTakePicture;
    public final boolean supportAISetting;
    public final boolean supportScreenRotate;
    public final boolean supportISP;
    public final boolean supportWhiteLight;
    public final boolean supportPresetPoint;
    /**
     * Optional callback: it may be null, and equals and hashCode handle that case.
     */
    public final Function0 onCameraFileClick;
    public final CameraFunctionSettingProps cameraFunctionSettingProps;
    public final GimbalFunctionSettingProps gimbalFunctionSettingProps;

    // Set bits in mask select default values; focusable, supportRecord and supportTakePicture come from the mask alone.
    public CameraSettingProps(
            boolean zoomable,
            boolean supportAISetting,
            boolean supportScreenRotate,
            boolean supportISP,
            boolean supportWhiteLight,
            Function0 onCameraFileClick,
            CameraFunctionSettingProps cameraFunctionSettingProps,
            GimbalFunctionSettingProps gimbalFunctionSettingProps,
            int mask) {
        // Bit 8 alone decides supportTakePicture; bits 2 and 4 decide focusable and supportRecord
        // in the same way further down.
        boolean supportTakePicture = (mask & 8) != 0;
        // Bit 1 forces zoomable on. The later bits force their flag off or put in a new default
        // object, whatever the argument held. Example: mask 0x40E keeps the given zoomable and the
        // four support-flag arguments, sets focusable, supportRecord and supportTakePicture, and
        // replaces cameraFunctionSettingProps with a new default.
        if ((mask & 1) != 0) {
            zoomable = true;
        }
        if ((mask & 0x10) != 0) {
            supportAISetting = false;
        }
        if ((mask & 0x20) != 0) {
            supportScreenRotate = false;
        }
        if ((mask & 0x40) != 0) {
            supportISP = false;
        }
        if ((mask & 0x80) != 0) {
            supportWhiteLight = false;
        }
        // Bit 0x200 replaces any given callback with null.
        if ((mask & 0x200) != 0) {
            onCameraFileClick = null;
        }
        if ((mask & 0x400) != 0) {
            cameraFunctionSettingProps = new CameraFunctionSettingProps();
        }
        if ((mask & 0x800) != 0) {
            gimbalFunctionSettingProps = new GimbalFunctionSettingProps();
        }
        // These null checks run only after the defaults are applied. A null group is accepted when
        // bit 0x400 or 0x800 replaces it, and rejected here otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraFunctionSettingProps, "cameraFunctionSettingProps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gimbalFunctionSettingProps, "gimbalFunctionSettingProps");
        boolean focusable = (mask & 2) != 0;
        boolean supportRecord = (mask & 4) != 0;
        this.zoomable = zoomable;
        this.focusable = focusable;
        this.supportRecord = supportRecord;
        this.supportTakePicture = supportTakePicture;
        this.supportAISetting = supportAISetting;
        this.supportScreenRotate = supportScreenRotate;
        this.supportISP = supportISP;
        this.supportWhiteLight = supportWhiteLight;
        // supportPresetPoint has neither an argument nor a mask bit, so it is false on every
        // instance.
        this.supportPresetPoint = false;
        this.onCameraFileClick = onCameraFileClick;
        this.cameraFunctionSettingProps = cameraFunctionSettingProps;
        this.gimbalFunctionSettingProps = gimbalFunctionSettingProps;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraSettingProps)) {
            return false;
        }
        CameraSettingProps otherCameraSettingProps = (CameraSettingProps) other;
        if (zoomable != otherCameraSettingProps.zoomable) {
            return false;
        }
        if (focusable != otherCameraSettingProps.focusable) {
            return false;
        }
        if (supportRecord != otherCameraSettingProps.supportRecord) {
            return false;
        }
        if (supportTakePicture != otherCameraSettingProps.supportTakePicture) {
            return false;
        }
        if (supportAISetting != otherCameraSettingProps.supportAISetting) {
            return false;
        }
        if (supportScreenRotate != otherCameraSettingProps.supportScreenRotate) {
            return false;
        }
        if (supportISP != otherCameraSettingProps.supportISP) {
            return false;
        }
        if (supportWhiteLight != otherCameraSettingProps.supportWhiteLight) {
            return false;
        }
        if (supportPresetPoint != otherCameraSettingProps.supportPresetPoint) {
            return false;
        }
        // areEqual is null-safe, so two instances without a callback match here; otherwise the
        // callbacks must match by their own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(onCameraFileClick, otherCameraSettingProps.onCameraFileClick)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(cameraFunctionSettingProps, otherCameraSettingProps.cameraFunctionSettingProps)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(gimbalFunctionSettingProps, otherCameraSettingProps.gimbalFunctionSettingProps)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds each field in as result = (result + value) * 31, with booleans as 1 or 0 and a
        // null callback as 0, then adds the gimbal group's hash last without multiplying. Example:
        // zoomable and focusable both true give 31, then (31 + 1) * 31 = 992 after the focusable
        // step.
        int result = (zoomable ? 1 : 0) * 31;
        result = (result + (focusable ? 1 : 0)) * 31;
        result = (result + (supportRecord ? 1 : 0)) * 31;
        result = (result + (supportTakePicture ? 1 : 0)) * 31;
        result = (result + (supportAISetting ? 1 : 0)) * 31;
        result = (result + (supportScreenRotate ? 1 : 0)) * 31;
        result = (result + (supportISP ? 1 : 0)) * 31;
        result = (result + (supportWhiteLight ? 1 : 0)) * 31;
        result = (result + (supportPresetPoint ? 1 : 0)) * 31;
        Function0 clickAction = this.onCameraFileClick;
        result = (result + (clickAction == null ? 0 : clickAction.hashCode())) * 31;
        result = (this.cameraFunctionSettingProps.hashCode() + result) * 31;
        return this.gimbalFunctionSettingProps.hashCode() + result;
    }
    @Override
    public final String toString() {
        // The text starts with SettingProps( rather than the full class name, so searching logs
        // for CameraSettingProps will not find it.
        StringBuilder builder = new StringBuilder("SettingProps(zoomable=");
        builder.append(zoomable);
        builder.append(", focusable=");
        builder.append(focusable);
        builder.append(", supportRecord=");
        builder.append(supportRecord);
        builder.append(", supportTakePicture=");
        builder.append(supportTakePicture);
        builder.append(", supportAISetting=");
        builder.append(supportAISetting);
        builder.append(", supportScreenRotate=");
        builder.append(supportScreenRotate);
        builder.append(", supportISP=");
        builder.append(supportISP);
        builder.append(", supportWhiteLight=");
        builder.append(supportWhiteLight);
        builder.append(", supportPresetPoint=");
        builder.append(supportPresetPoint);
        builder.append(", onCameraFileClick=");
        builder.append(onCameraFileClick);
        builder.append(", cameraFunctionSettingProps=");
        builder.append(cameraFunctionSettingProps);
        builder.append(", gimbalFunctionSettingProps=");
        builder.append(gimbalFunctionSettingProps);
        builder.append(")");
        return builder.toString();
    }
}
