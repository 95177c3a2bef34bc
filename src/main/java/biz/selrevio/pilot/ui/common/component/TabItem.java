/*
 * Immutable value for a tab: optional text and icon resource id plus a required enum tag, stored
 * as Object. equals and hashCode both cover all three fields, so two items are equal exactly when
 * their text, iconRes and tag are equal.
 */
package biz.selrevio.pilot.ui.common.component;

public final class TabItem {
    public final String text;
    public final Integer iconRes;
    public final Object tag;

    // Bits of defaults mark omitted arguments: 1 = text, 2 = iconRes.
    public TabItem(String text, Integer iconRes, Enum tag, int defaults) {
        // A set bit in defaults forces its field to null even when a value was passed: defaults 3
        // yields both text and iconRes as null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        String actualText = (defaults & 1) != 0 ? null : text;
        Integer actualIconRes = (defaults & 2) != 0 ? null : iconRes;
        this.text = actualText;
        this.iconRes = actualIconRes;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.m1_2.o(new StringBuilder("TabItem(text=").append(text).append(", iconRes=")
                .append(iconRes).append(", tag="), tag, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabItem)) {
            return false;
        }
        TabItem other = (TabItem) o;
        String otherText = other.text;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, otherText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(iconRes, other.iconRes)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        // Computes (hash(text) * 31 + hash(iconRes)) * 31 + tag.hashCode(), with null fields
        // counting as 0, so text and iconRes both null give tag.hashCode(). tag needs no null
        // check because the constructor rejects a null tag.
        int result = (text == null ? 0 : text.hashCode()) * 31;
        Integer iconRes = this.iconRes;
        int result1 = (result + (iconRes != null ? iconRes.hashCode() : 0)) * 31;
        return tag.hashCode() + result1;
    }
}
