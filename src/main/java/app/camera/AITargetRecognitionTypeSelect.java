/*
 * Immutable value pairing an AIModelType with a list of selections, with equality, hashing and
 * text form all using both fields.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;

import java.util.ArrayList;
import java.util.List;

public final class AITargetRecognitionTypeSelect {
    public final AIModelType aiModelType;
    public final List typeRecognitionSelectList;

    /**
     * Only aiModelType is null-checked. The list is accepted as an ArrayList but stored as a List
     * without copying, so changes the caller makes show through.
     */
    public AITargetRecognitionTypeSelect(AIModelType aiModelType, ArrayList typeRecognitionSelectList) {
        Intrinsics.checkNotNullParameter(aiModelType, "aiModelType");
        this.aiModelType = aiModelType;
        this.typeRecognitionSelectList = typeRecognitionSelectList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AITargetRecognitionTypeSelect)) {
            return false;
        }
        AITargetRecognitionTypeSelect other = (AITargetRecognitionTypeSelect) obj;
        return this.aiModelType == other.aiModelType && Intrinsics.areEqual(this.typeRecognitionSelectList, other.typeRecognitionSelectList);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the list directly, so hashing needs a non-null list, and the result is
        // model hash * 31 + list hash.
        return this.typeRecognitionSelectList.hashCode() + (this.aiModelType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AITargetRecognitionTypeSelect(aiModelType=");
        sb.append(this.aiModelType);
        sb.append(", typeRecognitionSelectList=");
        return m1_2.o(sb, this.typeRecognitionSelectList, ')');
    }
}
