/*
 * Maps each j2_2 constant to a case number (Cursor 1, SelectionStart 2, SelectionEnd 3) for a
 * switch to branch on. Constants without a mapping stay 0.
 */
package androidx.compose.foundation.text.selection;

public abstract class SelectionHandleSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$text$j2_2;

    static {
        int[] mapping = new int[androidx.compose.foundation.text.j2_2.values().length];
        try {
            mapping[androidx.compose.foundation.text.j2_2.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.compose.foundation.text.j2_2.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.compose.foundation.text.j2_2.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$text$j2_2 = mapping;
    }
}
