/*
 * Holds one camera frame option as an immutable value: its frame type, an image resource id and a
 * name resource id. Two options are equal only when all three fields match, and hashCode uses the
 * same three fields.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import app.camera.CameraFrameType;

public final class CameraFrameData {
    public final CameraFrameType frameType;
    public final int resId;
    public final int nameRes;
    
    public CameraFrameData(final CameraFrameType frameType, final int resId) {
        // With no name resource given, nameRes is set to Integer.MIN_VALUE, so a two-argument
        // instance never equals one that was built with a real name id.
        this(frameType, resId, Integer.MIN_VALUE);
    }
    
    public CameraFrameData(final CameraFrameType frameType, final int resId, final int nameRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)frameType, "frameType");
        this.frameType = frameType;
        this.resId = resId;
        this.nameRes = nameRes;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraFrameData)) {
            return false;
        }
        final CameraFrameData cameraFrameData = (CameraFrameData)o;
        // frameType is compared with ==, by reference, and the two ids are compared as plain ints.
        return this.frameType == cameraFrameData.frameType && this.resId == cameraFrameData.resId && this.nameRes == cameraFrameData.nameRes;
    }
    
    @Override
    public final int hashCode() {
        // Adds the hash of nameRes to the helper's result for resId and frameType's hash times 31.
        // frameType cannot be null here because the constructor rejects null.
        return Integer.hashCode(this.nameRes) + androidx.activity.b_2.d(this.resId, this.frameType.hashCode() * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CameraFrameData(frameType=");
        sb.append(this.frameType);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", nameRes=");
        return androidx.activity.b_2.o(sb, this.nameRes, ')');
    }
}
