/*
 * Groups a frame class, a frame type and a list of frame classes, with equals, hashCode and
 * toString over all three.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FrameData {
    public final FrameClass2 frameClass;
    public final FrameType frameType;
    public final List frameClassList;

    /**
     * Only the list is null-checked. frameClass and frameType may be null here: equals copes with
     * that, but hashCode does not, because it calls hashCode on both.
     */
    public FrameData(FrameClass2 frameClass, FrameType frameType, List frameClassList) {
        Intrinsics.checkNotNullParameter(frameClassList, "frameClassList");
        this.frameClass = frameClass;
        this.frameType = frameType;
        this.frameClassList = frameClassList;
    }

    public final FrameClass2 getFrameClass() {
        return this.frameClass;
    }

    public final FrameType getFrameType() {
        return this.frameType;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FrameData(frameClass=");
        sb.append(this.frameClass);
        sb.append(", frameType=");
        sb.append(this.frameType);
        sb.append(", frameClassList=");
        // The builder, the list and ')' go to ViewModelUtilsKt.appendListWithSeparator, and its
        // return value is the final text.
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.frameClassList, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameData)) {
            return false;
        }
        FrameData frameData = (FrameData) obj;
        return Intrinsics.areEqual(this.frameClass, frameData.frameClass) && Intrinsics.areEqual(this.frameType, frameData.frameType) && Intrinsics.areEqual(this.frameClassList, frameData.frameClassList);
    }

    /**
     * For class hash 1, type hash 2 and list hash 3: (2 + 1*31)*31 + 3 = 33*31 + 3 = 1026.
     */
    public final int hashCode() {
        return this.frameClassList.hashCode() + (this.frameType.hashCode() + (this.frameClass.hashCode() * 31)) * 31;
    }
}
