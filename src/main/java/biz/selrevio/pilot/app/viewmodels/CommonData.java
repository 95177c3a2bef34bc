/*
 * Holds a message text and a color stored as a long, compared by value: equals checks the text and
 * then compares the colors with ColorForJava.areEqual.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class CommonData {
    public final String info;
    public final long infoColor;

    /**
     * Callers without a color get the default held in androidx.compose.ui.graphics.ColorForJava.unspecified.
     */
    public CommonData(String str) {
        this(str, androidx.compose.ui.graphics.ColorForJava.unspecified);
    }

    public CommonData(String str, long infoColor) {
        // A null info is rejected here with NullPointerException, so hashCode and equals can use
        // info without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "info");
        this.info = str;
        this.infoColor = infoColor;
    }

    public final int hashCode() {
        // The text hash times 31 plus the long's hash; for example, info "a" (hash 97) with color
        // 5 gives 97*31+5 = 3012.
        int iHashCode = this.info.hashCode() * 31;
        return Long.hashCode(this.infoColor) + iHashCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonData)) {
            return false;
        }
        CommonData commonData = (CommonData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.info, commonData.info)) {
            return false;
        }
        return androidx.compose.ui.graphics.ColorForJava.areEqual(this.infoColor, commonData.infoColor);
    }

    public final String toString() {
        // The color is printed through ColorForJava.toText, not as the raw long.
        return "CommonData(info=" + this.info + ", infoColor=" + androidx.compose.ui.graphics.ColorForJava.toText(this.infoColor) + ')';
    }
}
