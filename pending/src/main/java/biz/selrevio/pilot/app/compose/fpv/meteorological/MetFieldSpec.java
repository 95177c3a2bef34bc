/*
 * Describes one meteorological field as an immutable value: a string key and abbreviation, label
 * and icon resource ids, and four two-argument callbacks stored as visible, quickValue,
 * detailValue and detailUnit. MetFieldSpecs builds one instance per field into its fieldSpecs
 * list. Equality and hashing cover all eight fields, so two specs match only when their callback
 * objects are equal as well.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import g9.TwoArgCallback;

import java.util.Objects;

public final class MetFieldSpec {
    public final String key;
    public final String abbr;
    public final int labelRes;
    public final int iconRes;
    public final TwoArgCallback visible;
    public final TwoArgCallback quickValue;
    public final TwoArgCallback detailValue;
    public final TwoArgCallback detailUnit;

    public MetFieldSpec(String key, String abbr, int labelRes, int iconRes, TwoArgCallback visible, TwoArgCallback quickValue, TwoArgCallback detailValue, TwoArgCallback detailUnit) {
        this.key = key;
        this.abbr = abbr;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.visible = visible;
        this.quickValue = quickValue;
        this.detailValue = detailValue;
        this.detailUnit = detailUnit;
    }

    /**
     * Folds the fields in declaration order, starting from the key's hash and multiplying by 31
     * between steps. The key and all four callbacks are dereferenced directly, so a null in any of
     * them makes this throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hash = this.key.hashCode();
        int result = hash * 31;
        hash = androidx.compose.foundation.text.m1_2.e(this.abbr, result, 31);
        result = androidx.activity.b_2.d(this.labelRes, hash, 31);
        result = androidx.activity.b_2.d(this.iconRes, result, 31);
        hash = (this.visible.hashCode() + result) * 31;
        hash = (this.quickValue.hashCode() + hash) * 31;
        hash = (this.detailValue.hashCode() + hash) * 31;
        return this.detailUnit.hashCode() + hash;
    }

    /**
     * Checks the fields in the same order hashCode uses and returns false at the first mismatch.
     * Objects.equals lets null fields match each other, and the callbacks compare by their own
     * equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetFieldSpec)) {
            return false;
        } else {
            MetFieldSpec that = (MetFieldSpec)other;
            if (!Objects.equals(this.key, that.key)) {
                return false;
            } else if (!Objects.equals(this.abbr, that.abbr)) {
                return false;
            } else if (this.labelRes != that.labelRes) {
                return false;
            } else if (this.iconRes != that.iconRes) {
                return false;
            } else if (!Objects.equals(this.visible, that.visible)) {
                return false;
            } else if (!Objects.equals(this.quickValue, that.quickValue)) {
                return false;
            } else if (!Objects.equals(this.detailValue, that.detailValue)) {
                return false;
            } else {
                return Objects.equals(this.detailUnit, that.detailUnit);
            }
        }
    }

    @Override
    public final String toString() {
        return "MetFieldSpec(key=" + this.key + ", abbr=" + this.abbr + ", labelRes=" + this.labelRes + ", iconRes=" + this.iconRes + ", visible=" + this.visible + ", quickValue=" + this.quickValue + ", detailValue=" + this.detailValue + ", detailUnit=" + this.detailUnit + ")";
    }
}
