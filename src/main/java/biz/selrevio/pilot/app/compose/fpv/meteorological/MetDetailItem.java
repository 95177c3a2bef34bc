/*
 * Immutable value for one field's detail entry: string key and abbreviation, label and icon
 * resource ids, and the value and unit as strings. Equality covers all six fields, and hashing
 * folds them in declared order with factor 31.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import java.util.Objects;

public final class MetDetailItem {
    public final String key;
    public final String abbr;
    public final int labelRes;
    public final int iconRes;
    public final String value;
    public final String unit;

    /**
     * Takes the two resource ids first, unlike both the field order and MetFieldSpec's
     * constructor. Both ids are ints and key, abbr, value and unit are all Strings, so swapped
     * arguments still compile; check the order at each call site.
     */
    public MetDetailItem(int labelRes, int iconRes, String key, String abbr, String value, String unit) {
        this.key = key;
        this.abbr = abbr;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.value = value;
        this.unit = unit;
    }

    /**
     * key and unit are dereferenced directly, so a null in either makes hashing throw
     * NullPointerException. unit's hash is added last, with no further multiply.
     */
    @Override
    public final int hashCode() {
        int hash = this.key.hashCode();
        int result = hash * 31;
        hash = androidx.compose.foundation.text.m1_2.e(this.abbr, result, 31);
        result = androidx.activity.b_2.d(this.labelRes, hash, 31);
        result = androidx.activity.b_2.d(this.iconRes, result, 31);
        hash = androidx.compose.foundation.text.m1_2.e(this.value, result, 31);
        return hash + this.unit.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("MetDetailItem(key=").append(this.key).append(", abbr=").append(this.abbr).append(", labelRes=").append(this.labelRes).append(", iconRes=").append(this.iconRes).append(", value=").append(this.value).append(", unit=");
        return androidx.compose.foundation.text.m1_2.p(builder, this.unit, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetDetailItem)) {
            return false;
        } else {
            MetDetailItem that = (MetDetailItem)other;
            if (!Objects.equals(this.key, that.key)) {
                return false;
            } else if (!Objects.equals(this.abbr, that.abbr)) {
                return false;
            } else if (this.labelRes != that.labelRes) {
                return false;
            } else if (this.iconRes != that.iconRes) {
                return false;
            } else if (!Objects.equals(this.value, that.value)) {
                return false;
            } else {
                return Objects.equals(this.unit, that.unit);
            }
        }
    }
}
