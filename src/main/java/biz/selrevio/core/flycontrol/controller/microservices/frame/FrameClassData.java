/*
 * Pairs a frame class with a list of frame types, and compares and hashes by both values.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FrameClassData {
    public final FrameClass2 frameClass;
    public final List frameTypeList;

    /**
     * Both arguments are null-checked. The frame class must be a FrameClass, even though the field
     * accepts any FrameClass2.
     */
    public FrameClassData(FrameClass frameClass, List frameTypeList) {
        Intrinsics.checkNotNullParameter(frameClass, "frameClass");
        Intrinsics.checkNotNullParameter(frameTypeList, "frameTypeList");
        this.frameClass = frameClass;
        this.frameTypeList = frameTypeList;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FrameClassData(frameClass=");
        sb.append(this.frameClass);
        sb.append(", frameTypeList=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.frameTypeList, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameClassData)) {
            return false;
        }
        FrameClassData frameClassData = (FrameClassData) obj;
        return Intrinsics.areEqual(this.frameClass, frameClassData.frameClass) && Intrinsics.areEqual(this.frameTypeList, frameClassData.frameTypeList);
    }

    /**
     * hash = list hash + class hash * 31; for class hash 2 and list hash 5 this gives 5 + 62 = 67.
     */
    public final int hashCode() {
        return this.frameTypeList.hashCode() + (this.frameClass.hashCode() * 31);
    }
}
