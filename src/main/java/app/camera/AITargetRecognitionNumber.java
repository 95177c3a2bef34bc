/*
 * Immutable value pairing an AIModelType with an enable flag and a raw list. The one-argument
 * constructor builds a disabled instance with an empty list, and equals, hashCode and toString
 * cover all three fields.
 */
package app.camera;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AITargetRecognitionNumber {
    public final AIModelType aiModelType;
    /**
     * Raw List with no element type fixed here, stored as the very object passed in, so later
     * changes by the caller show through and alter equals and hashCode.
     */
    public final List typeRecognitionCountList;
    public final boolean enable;

    public AITargetRecognitionNumber(AIModelType aiModelType) {
        // Delegates to the full constructor with enable false and an empty list, where aiModelType
        // is still checked for null.
        this(false, aiModelType, kotlin.collections.EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AITargetRecognitionNumber)) {
            return false;
        }
        AITargetRecognitionNumber other = (AITargetRecognitionNumber) obj;
        return this.enable == other.enable && this.aiModelType == other.aiModelType && Intrinsics.areEqual(this.typeRecognitionCountList, other.typeRecognitionCountList);
    }

    @Override
    public final int hashCode() {
        int enableHash = Boolean.hashCode(this.enable);
        return this.typeRecognitionCountList.hashCode() + ((this.aiModelType.hashCode() + (enableHash * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AITargetRecognitionNumber(enable=");
        sb.append(this.enable);
        sb.append(", aiModelType=");
        sb.append(this.aiModelType);
        sb.append(", typeRecognitionCountList=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.typeRecognitionCountList, ')');
    }

    /**
     * Rejects a null aiModelType or a null list with an exception before any field is set.
     */
    public AITargetRecognitionNumber(boolean enable, AIModelType aiModelType, List typeRecognitionCountList) {
        Intrinsics.checkNotNullParameter(aiModelType, "aiModelType");
        Intrinsics.checkNotNullParameter(typeRecognitionCountList, "typeRecognitionCountList");
        this.enable = enable;
        this.aiModelType = aiModelType;
        this.typeRecognitionCountList = typeRecognitionCountList;
    }
}
