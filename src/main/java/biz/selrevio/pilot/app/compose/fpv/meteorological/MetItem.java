/*
 * Immutable compact entry for one field: string key and abbreviation, a label resource id, and the
 * value as a string. Equality and hashing cover all four fields.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import java.util.Objects;

public final class MetItem {
    public final String key;
    public final String abbr;
    public final int labelRes;
    public final String value;

    /**
     * Parameters run key, abbr, value, labelRes rather than the field order, so the label id comes
     * last at call sites.
     */
    public MetItem(String key, String abbr, String value, int labelRes) {
        this.key = key;
        this.abbr = abbr;
        this.labelRes = labelRes;
        this.value = value;
    }

    /**
     * Starts from key's hash, folds in abbr and labelRes with factor 31, then adds value's hash
     * with no further multiply. key and value are dereferenced directly, so a null in either
     * throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hash = this.key.hashCode();
        int result = hash * 31;
        hash = androidx.compose.foundation.text.m1_2.e(this.abbr, result, 31);
        result = androidx.activity.b_2.d(this.labelRes, hash, 31);
        hash = this.value.hashCode();
        return result + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("MetItem(key=").append(this.key).append(", abbr=").append(this.abbr).append(", labelRes=").append(this.labelRes).append(", value=");
        return androidx.compose.foundation.text.m1_2.p(builder, this.value, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetItem)) {
            return false;
        } else {
            MetItem that = (MetItem)other;
            if (!Objects.equals(this.key, that.key)) {
                return false;
            } else if (!Objects.equals(this.abbr, that.abbr)) {
                return false;
            } else if (this.labelRes != that.labelRes) {
                return false;
            } else {
                return Objects.equals(this.value, that.value);
            }
        }
    }

}
