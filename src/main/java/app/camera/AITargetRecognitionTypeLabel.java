/*
 * Immutable value holding two raw lists, a selection list and a name list, compared and hashed by
 * content in that order.
 */
package app.camera;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AITargetRecognitionTypeLabel {
    public final List typeRecognitionSelectList;
    public final List nameList;

    /**
     * Both lists must be non-null or the constructor throws. They are kept as the same objects the
     * caller passed, so mutating them afterwards changes this value's equality and hash.
     */
    public AITargetRecognitionTypeLabel(List typeRecognitionSelectList, List nameList) {
        Intrinsics.checkNotNullParameter(typeRecognitionSelectList, "typeRecognitionSelectList");
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        this.typeRecognitionSelectList = typeRecognitionSelectList;
        this.nameList = nameList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AITargetRecognitionTypeLabel)) {
            return false;
        }
        AITargetRecognitionTypeLabel other = (AITargetRecognitionTypeLabel) obj;
        return Intrinsics.areEqual(this.typeRecognitionSelectList, other.typeRecognitionSelectList) && Intrinsics.areEqual(this.nameList, other.nameList);
    }

    @Override
    public final int hashCode() {
        // Computes selection hash * 31 + name hash, so swapping the two lists gives a different
        // hash, matching equals, which compares each list only with its own counterpart.
        return this.nameList.hashCode() + (this.typeRecognitionSelectList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AITargetRecognitionTypeLabel(typeRecognitionSelectList=");
        sb.append(this.typeRecognitionSelectList);
        sb.append(", nameList=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.nameList, ')');
    }
}
