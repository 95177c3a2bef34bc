/*
 * Read-only description of one meteorological data item: a string key, an abbreviation, a label
 * resource id and an optional icon resource id, compared and hashed by all four.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import kotlin.jvm.internal.Intrinsics;

/**
 * 气象面板数据项描述（只读，不持有 Compose 可变状态）。
 */
public final class MetSelectableItem {
    public final String key;
    public final String abbr;
    public final int labelRes;
    /**
     * Nullable, since an item may have no icon; equals and hashCode both accept a null here.
     */
    public final Integer iconRes;

    public MetSelectableItem(String key, String abbr, int labelRes, Integer iconRes) {
        this.key = key;
        this.abbr = abbr;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public final int hashCode() {
        // key.hashCode() times 31 seeds the helper that takes abbr, and its result seeds the one
        // that takes labelRes, so key must be non-null when hashing; iconRes is added last,
        // counting 0 when null.
        int keyAbbrHash = androidx.compose.foundation.text.m1_2.e(this.abbr, this.key.hashCode() * 31, 31);
        int labelHash = androidx.activity.b_2.d(this.labelRes, keyAbbrHash, 31);
        Integer icon = this.iconRes;
        return labelHash + (icon == null ? 0 : icon.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetSelectableItem)) {
            return false;
        }
        MetSelectableItem item = (MetSelectableItem) obj;
        if (!Intrinsics.areEqual(this.key, item.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abbr, item.abbr)) {
            return false;
        }
        if (this.labelRes != item.labelRes) {
            return false;
        }
        return Intrinsics.areEqual(this.iconRes, item.iconRes);
    }

    public final String toString() {
        return "MetSelectableItem(key=" + this.key + ", abbr=" + this.abbr + ", labelRes=" + this.labelRes + ", iconRes=" + this.iconRes + ")";
    }
}
