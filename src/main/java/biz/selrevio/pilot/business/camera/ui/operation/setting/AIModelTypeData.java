/*
 * Pairs a display name with an AIModelType value as an immutable item. Two items are equal only
 * when both the name text and the value match.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.AIModelType;

public final class AIModelTypeData {
    public final String name;
    public final AIModelType value;
    
    public AIModelTypeData(final String name, final AIModelType value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)name, "name");
        // Both arguments are rejected when null, so hashCode can call name.hashCode() and
        // value.hashCode() without guards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)value, "value");
        this.name = name;
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AIModelTypeData)) {
            return false;
        }
        final AIModelTypeData aiModelTypeData = (AIModelTypeData)o;
        // name is compared by content and value by reference with ==.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.name, (Object)aiModelTypeData.name) && this.value == aiModelTypeData.value;
    }
    
    @Override
    public final int hashCode() {
        // Combines the two hashes as name hash times 31 plus value hash. Example: for a name hash
        // of 2 and a value hash of 5, the result is 67.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AIModelTypeData(name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
