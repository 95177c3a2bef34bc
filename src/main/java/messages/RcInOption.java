/*
 * Immutable pairing of an int value with a non-null name; both fields are used for comparing,
 * hashing and printing.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;

public final class RcInOption {
    public final int value;
    public final String name;

    public RcInOption(int value, String name) {
        // A null name throws here, which lets hashCode call name.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.value = value;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RcInOption)) {
            return false;
        }
        RcInOption rcInOption = (RcInOption) obj;
        int i = rcInOption.value;
        if (this.value != i) {
            return false;
        }
        return Intrinsics.areEqual(this.name, rcInOption.name);
    }

    @Override
    public final int hashCode() {
        // Example: value 2 and name "A" give 65 + 2 * 31 = 127.
        return this.name.hashCode() + Integer.hashCode(this.value) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RcInOption(value=");
        sb.append(this.value);
        sb.append(", name=");
        return androidx.compose.foundation.text.m1_2.p(sb, this.name, ')');
    }
}
