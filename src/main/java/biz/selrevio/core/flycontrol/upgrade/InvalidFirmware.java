/*
 * An UpgradeError that carries one reason string and has value semantics. equals compares that
 * string by content through Intrinsics.areEqual, and hashCode is the string's own hash. Two
 * instances with equal reasons are therefore interchangeable in comparisons and as keys in hashed
 * collections.
 */
package biz.selrevio.core.flycontrol.upgrade;

import androidx.compose.foundation.text.m1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvalidFirmware extends UpgradeError {
    @NotNull
    public final String reason;

    /**
     * No null check runs here. Because hashCode calls reason.hashCode() directly, reason must be
     * non-null, as its annotation states.
     */
    public InvalidFirmware(@NotNull String reason) {
        this.reason = reason;
    }

    @Override
    @NotNull
    public final String toString() {
        // The builder is seeded with the class label and passed to m1_2.p together with reason and
        // a closing parenthesis; m1_2.p's result is returned.
        return m1_2.p(new StringBuilder("InvalidFirmware(reason="), this.reason, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidFirmware)) return false;
        InvalidFirmware invalidFirmware = (InvalidFirmware) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reason, invalidFirmware.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }
}
