/*
 * An UpgradeError whose only state is an optional message. Unlike the other errors here, the
 * message may be null, and equals, hashCode and toString all accept a null message.
 */
package biz.selrevio.core.flycontrol.upgrade;

import androidx.compose.foundation.text.m1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnknownUpgradeError extends UpgradeError {
    @Nullable
    public final String message;

    public UnknownUpgradeError(@Nullable String str) {
        this.message = str;
    }

    @Override
    @NotNull
    public final String toString() {
        // The printed label is Unknown rather than the class name. The builder and the possibly
        // null message go to m1_2.p with a closing parenthesis.
        return m1_2.p(new StringBuilder("Unknown(message="), this.message, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnknownUpgradeError)) return false;
        UnknownUpgradeError unknownUpgradeError = (UnknownUpgradeError) obj;
        // Intrinsics.areEqual tolerates null on either side, so two instances whose messages are
        // both null compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, unknownUpgradeError.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A null message maps to 0, which matches equals: every null-message instance shares that
        // one hash.
        return str == null ? 0 : str.hashCode();
    }
}
