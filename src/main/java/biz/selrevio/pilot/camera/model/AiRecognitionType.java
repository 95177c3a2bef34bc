/*
 * Immutable value holding a recognition type's name, its selected flag and a count; equality and
 * hashing use all three fields.
 */
package biz.selrevio.pilot.camera.model;

public final class AiRecognitionType {
    public final int count;
    public final String name;
    public final boolean select;

    public AiRecognitionType(String name, boolean select, int count) {
        // A null name throws here, so hashCode can call name.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.select = select;
        this.count = count;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AIRecognitionType(name=");
        sb.append(this.name);
        sb.append(", select=");
        sb.append(this.select);
        sb.append(", count=");
        return androidx.activity.b_2.o(sb, this.count, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRecognitionType)) {
            return false;
        }
        AiRecognitionType aIRecognitionType = (AiRecognitionType) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, aIRecognitionType.name) || this.select != aIRecognitionType.select || this.count != aIRecognitionType.count) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields as ((name hash * 31 + select bit) * 31) + count; for example, name "a"
        // (hash 97), select true and count 2 give (3007 + 1) * 31 + 2 = 93250.
        return Integer.hashCode(this.count) + (((this.select ? 1 : 0) + (this.name.hashCode() * 31)) * 31);
    }
}
