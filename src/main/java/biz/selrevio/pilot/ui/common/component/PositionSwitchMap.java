/*
 * Builds, once at class load, an int table indexed by AnchorPosition ordinal. It gives each of the
 * twelve listed constants a case number from 1 to 12 in the order written here. Each store sits in
 * its own try block catching NoSuchFieldError, so a constant absent at run time leaves its slot 0
 * while later ones are still filled.
 */
package biz.selrevio.pilot.ui.common.component;

// Maps Position ordinals to switch case numbers.
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$common$component$Position;

    static {
        // Sized from values().length, so any AnchorPosition not listed here keeps 0. For example,
        // TOP_START maps to 1, LEFT_CENTER to 9 and RIGHT_CENTER to 12.
        int[] values = new int[AnchorPosition.values().length];
        try {
            values[AnchorPosition.TOP_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.TOP_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.TOP_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.BOTTOM_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.BOTTOM_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.BOTTOM_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.LEFT_TOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.LEFT_BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.LEFT_CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.RIGHT_TOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.RIGHT_BOTTOM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            values[AnchorPosition.RIGHT_CENTER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot has been written.
        $SwitchMap$biz$siyi$pilot$bu$common$component$Position = values;
    }
}
