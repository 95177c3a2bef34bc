/*
 * An UpgradeError that names a vendor string and refuses null at construction. equals compares
 * vendors by content, and hashCode uses the string's own hash. Instances built from equal vendor
 * names therefore act as one key in hashed collections.
 */
package biz.selrevio.core.flycontrol.upgrade;

import androidx.compose.foundation.text.m1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnsupportedManufacturer extends UpgradeError {
    @NotNull
    public final String vendor;

    /**
     * The vendor is passed to Intrinsics.checkNotNullParameter before being stored; hashCode relies on it being non-null.
     */
    public UnsupportedManufacturer(@NotNull String vendor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vendor, "vendor");
        this.vendor = vendor;
    }

    @Override
    @NotNull
    public final String toString() {
        // The builder starts with the class label, and m1_2.p receives it along with the vendor
        // and a closing parenthesis.
        return m1_2.p(new StringBuilder("UnsupportedManufacturer(vendor="), this.vendor, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnsupportedManufacturer)) return false;
        UnsupportedManufacturer unsupportedManufacturer = (UnsupportedManufacturer) obj;
        // This is a content comparison, so two separately built objects for the same vendor text
        // are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vendor, unsupportedManufacturer.vendor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.vendor.hashCode();
    }
}
