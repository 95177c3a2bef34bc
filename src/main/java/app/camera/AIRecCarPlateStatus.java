/*
 * Immutable value holding an enable flag, a SetResult and a country code, where equality, hashing
 * and text form all cover the three fields.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class AIRecCarPlateStatus {
    public final String countryCode;
    public final boolean enable;
    public final SetResult setResult;

    public AIRecCarPlateStatus(boolean enable, SetResult setResult, String countryCode) {
        this.enable = enable;
        this.setResult = setResult;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIRecCarPlateStatus)) {
            return false;
        }
        AIRecCarPlateStatus other = (AIRecCarPlateStatus) obj;
        // setResult is compared with ==, so two distinct SetResult objects never match even if
        // alike, while countryCode uses null-safe equality, so two null codes count as equal.
        return this.enable == other.enable && this.setResult == other.setResult && Intrinsics.areEqual(this.countryCode, other.countryCode);
    }

    @Override
    public final int hashCode() {
        int enableHash = Boolean.hashCode(this.enable) * 31;
        SetResult setResult = this.setResult;
        // setResult and countryCode may each be null and then add 0, which keeps hashing in step
        // with equals, since equals also accepts nulls in both.
        int resultHash = (enableHash + (setResult == null ? 0 : setResult.hashCode())) * 31;
        String countryCode = this.countryCode;
        return resultHash + (countryCode != null ? countryCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AIRecCarPlateStatus(enable=");
        sb.append(this.enable);
        sb.append(", setResult=");
        sb.append(this.setResult);
        sb.append(", countryCode=");
        return androidx.compose.foundation.text.m1_2.p(sb, this.countryCode, ')');
    }
}
