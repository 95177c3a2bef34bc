/*
 * Describes an active recording on one camera: the camera name, the elapsed record time and an
 * optional CameraParameter, with isRecording fixed at true by the only constructor. equals
 * compares the camera by identity, then the flag, the time and the params, which may be null;
 * hashCode combines the same fields in that order.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.pilot.camera.model.CameraName;

import app.camera.CameraParameter;

public final class RecordData {
    public final CameraName cameraName;
    public final boolean isRecording;
    public final long recordTime;
    public final CameraParameter params;

    public RecordData(CameraName cameraName, long recordTime, CameraParameter cameraParameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraName, "cameraName");
        this.cameraName = cameraName;
        // Set to true in the only constructor, so two instances never differ by this flag.
        this.isRecording = true;
        this.recordTime = recordTime;
        this.params = cameraParameter;
    }

    public final int hashCode() {
        int iHashCode = this.cameraName.hashCode() * 31;
        int recording = this.isRecording ? 1 : 0;
        // The flag always adds 1 because isRecording is true; that sum times 31 is then passed
        // along with recordTime to androidx.activity.b_2.e.
        int iA = androidx.activity.b_2.e(this.recordTime, (iHashCode + (recording != 0 ? 1 : recording)) * 31, 31);
        CameraParameter cameraParameter = this.params;
        // A null params adds 0, so null is a valid value for hashing.
        return iA + (cameraParameter == null ? 0 : cameraParameter.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordData)) {
            return false;
        }
        RecordData recordData = (RecordData) obj;
        // The camera names are compared with != by identity, not with equals.
        if (this.cameraName != recordData.cameraName) {
            return false;
        }
        if (this.isRecording != recordData.isRecording) {
            return false;
        }
        if (this.recordTime != recordData.recordTime) {
            return false;
        }
        // Intrinsics.areEqual accepts null on either side, so two null params count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.params, recordData.params);
    }

    public final String toString() {
        CameraName cameraName = this.cameraName;
        boolean z = this.isRecording;
        long recordTime = this.recordTime;
        CameraParameter cameraParameter = this.params;
        StringBuilder sb = new StringBuilder();
        sb.append("RecordData(cameraName=");
        sb.append(cameraName);
        sb.append(", isRecording=");
        sb.append(z);
        sb.append(", recordTime=");
        sb.append(recordTime);
        sb.append(", params=");
        // A null params is printed as "null" by StringBuilder.append.
        sb.append(cameraParameter);
        sb.append(")");
        return sb.toString();
    }
}
